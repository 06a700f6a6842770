/*
 * Implements ITuyaHomeChangeListener with an empty body for every callback, so home change,
 * invitation, shared device and group, and server connection events are received and ignored. A
 * subclass can extend it and override only the callbacks it needs.
 */
package unnamed;

import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class NoOpHomeChangeListener implements ITuyaHomeChangeListener {

    @Override
    public void onHomeInfoChanged(long homeId) {

    }

    @Override
    public void onHomeInvite(long homeId, String homeName) {

    }

    @Override
    public void onHomeAdded(long homeId) {

    }

    @Override
    public void onHomeRemoved(long homeId) {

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
