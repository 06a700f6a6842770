/*
 * Supplies empty or logging-only defaults for home change callbacks, so a subclass overrides only
 * the events it cares about. The class stays abstract, and subclasses such as the one in
 * HomeInviteManager supply onHomeInvite.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public abstract class HomeChangeListener implements ITuyaHomeChangeListener {

    public static final String TAG = HomeChangeListener.class.getSimpleName();

    @Override
    public void onHomeRemoved(long homeId) {
        L.d(TAG, "onHomeRemoved homeId=" + homeId);
    }

    @Override
    public void onHomeInfoChanged(long homeId) {

    }

    @Override
    public void onHomeAdded(long homeId) {
        L.d(TAG, "onHomeRemoved onHomeAdded homeId=" + homeId);
    }

    @Override
    public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {

    }

    @Override
    public void onSharedGroupList(List<GroupBean> sharedGroupList) {

    }

    @Override
    public void onServerConnectSuccess() {

    }
}
