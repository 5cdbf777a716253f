/*
 * Gives TPLLogCatalog a no-argument subclass whose constructor always supplies "MIVR".
 */
import com.cisco.manager.impl.TPLLogCatalog;

public class MIVR_LIB_TPL extends TPLLogCatalog {
	public MIVR_LIB_TPL() {
		super("MIVR");
	}
}
