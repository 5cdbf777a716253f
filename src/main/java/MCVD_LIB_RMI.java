/*
 * Gives RMILogCatalog a no-argument subclass fixed to "MCVD", matching the other MCVD classes.
 */
import com.cisco.manager.impl.RMILogCatalog;

public class MCVD_LIB_RMI extends RMILogCatalog {
	public MCVD_LIB_RMI() {
		super("MCVD");
	}
}
