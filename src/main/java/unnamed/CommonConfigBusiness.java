/*
 * Adds nothing to Business; CommonConfigModel holds one only to call its onDestroy.
 */
package unnamed;

import com.tuya.smart.android.network.Business;

public class CommonConfigBusiness extends Business {
}
