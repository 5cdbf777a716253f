/*
 * Gives EventLogCatalog a no-argument subclass that always passes "MADM" to its constructor.
 */
import com.cisco.manager.impl.EventLogCatalog;

public class MADM_LIB_EVENT extends EventLogCatalog {
	public MADM_LIB_EVENT() {
		super("MADM");
	}
}
