/*
 * Gives EventLogCatalog a no-argument subclass that always passes "MEDT" to its constructor.
 */
import com.cisco.manager.impl.EventLogCatalog;

public class MEDT_LIB_EVENT extends EventLogCatalog {
	public MEDT_LIB_EVENT() {
		super("MEDT");
	}
}
