/*
 * Gives TPLLogCatalog a no-argument subclass whose constructor always supplies "MEDT".
 */
import com.cisco.manager.impl.TPLLogCatalog;

public class MEDT_LIB_TPL extends TPLLogCatalog {
	public MEDT_LIB_TPL() {
		super("MEDT");
	}
}
