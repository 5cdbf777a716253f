/*
 * Gives LogCatalog a no-argument subclass whose constructor always supplies "MADM".
 */
import com.cisco.manager.impl.LogCatalog;

public class MADM_MGR_MGR extends LogCatalog {
	public MADM_MGR_MGR() {
		super("MADM");
	}
}
