/*
 * Gives LogCatalog a no-argument subclass whose constructor always supplies "MIVR".
 */
import com.cisco.manager.impl.LogCatalog;

public class MIVR_MGR_MGR extends LogCatalog {
	public MIVR_MGR_MGR() {
		super("MIVR");
	}
}
