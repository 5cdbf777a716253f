/*
 * Gives EventLogCatalog a no-argument subclass that always passes "MIVR" to its constructor.
 */
import com.cisco.manager.impl.EventLogCatalog;

public class MIVR_LIB_EVENT extends EventLogCatalog {
	public MIVR_LIB_EVENT() {
		super("MIVR");
	}
}
