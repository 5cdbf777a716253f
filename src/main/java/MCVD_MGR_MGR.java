/*
 * Gives LogCatalog a no-argument subclass whose constructor always supplies "MCVD".
 */
import com.cisco.manager.impl.LogCatalog;

public class MCVD_MGR_MGR extends LogCatalog {
	public MCVD_MGR_MGR() {
		super("MCVD");
	}
}
