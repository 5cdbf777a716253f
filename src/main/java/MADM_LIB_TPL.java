/*
 * Gives TPLLogCatalog a no-argument subclass whose constructor always supplies "MADM".
 */
import com.cisco.manager.impl.TPLLogCatalog;

public class MADM_LIB_TPL extends TPLLogCatalog {
	public MADM_LIB_TPL() {
		super("MADM");
	}
}
