/*
 * Gives TPLLogCatalog a no-argument subclass whose constructor always supplies "MCVD".
 */
import com.cisco.manager.impl.TPLLogCatalog;

public class MCVD_LIB_TPL extends TPLLogCatalog {
	public MCVD_LIB_TPL() {
		super("MCVD");
	}
}
