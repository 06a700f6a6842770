package unnamed;

import android.app.Activity;

import com.tuya.smart.deviceconfig.auto.fragment.FreeScanDeviceBindFragment;
import com.tuya.smart.deviceconfig.auto.fragment.FreeScanWiredDeviceBindFragment;

/**
 * Binds wired devices found without a scan; the page is both its view and the one it finishes with the result.
 */
public class FreeScanWiredBindPresenter extends FreeScanBindPresenter {

    public FreeScanWiredBindPresenter(Activity activity, FreeScanDeviceBindFragment view,
                                      FreeScanWiredDeviceBindFragment resultPage) {
        super(activity);
    }
}
