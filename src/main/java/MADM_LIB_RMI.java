/*
 * Gives RMILogCatalog a no-argument subclass fixed to "MADM", the same string the other MADM
 * classes pass.
 */
import com.cisco.manager.impl.RMILogCatalog;

public class MADM_LIB_RMI extends RMILogCatalog {
	public MADM_LIB_RMI() {
		super("MADM");
	}
}
