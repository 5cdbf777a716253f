/*
 * Gives EventLogCatalog a no-argument subclass that always passes "MCVD" to its constructor.
 */
import com.cisco.manager.impl.EventLogCatalog;

public class MCVD_LIB_EVENT extends EventLogCatalog {
	public MCVD_LIB_EVENT() {
		super("MCVD");
	}
}
