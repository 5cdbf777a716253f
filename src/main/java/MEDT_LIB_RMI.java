/*
 * Gives RMILogCatalog a no-argument subclass fixed to "MEDT", matching the other MEDT classes.
 */
import com.cisco.manager.impl.RMILogCatalog;

public class MEDT_LIB_RMI extends RMILogCatalog {
	public MEDT_LIB_RMI() {
		super("MEDT");
	}
}
