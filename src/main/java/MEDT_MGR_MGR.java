/*
 * Gives LogCatalog a no-argument subclass whose constructor always supplies "MEDT".
 */
import com.cisco.manager.impl.LogCatalog;

public class MEDT_MGR_MGR extends LogCatalog {
	public MEDT_MGR_MGR() {
		super("MEDT");
	}
}
