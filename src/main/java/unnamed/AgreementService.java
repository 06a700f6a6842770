package unnamed;

import com.tuya.smart.android.network.Business;

/**
 * The sign-in module's requests of the agreement API; onDestroy cancels those still running.
 */
public class AgreementService extends Business {
}
