/*
 * Gives RMILogCatalog a no-argument subclass fixed to "MIVR", matching the other MIVR classes.
 */
import com.cisco.manager.impl.RMILogCatalog;

public class MIVR_LIB_RMI extends RMILogCatalog {
	public MIVR_LIB_RMI() {
		super("MIVR");
	}
}
