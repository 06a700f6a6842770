/*
 * Declares what a presenter calls on the device list screen: confirm dialogs and toasts, loading
 * start and finish, the update button, network and request failures, the empty state, and the
 * rooms and items to show.
 */
package unnamed;

import android.os.Bundle;

import com.tuya.smart.device.list.api.bean.RoomUIBean;

import java.util.List;

/** The device list screen as its presenter drives it. */
public interface DeviceListView {
    void showConfirmDialog(String title, String message, String confirm, String cancel, boolean showCancel, String tag);

    void showToast(int resId);

    void loadStart();

    void loadFinish();

    void showUpdateBt(boolean show);

    Bundle getRouteExtra();

    void onNetworkStatusChange(boolean available);

    void onRequestFailure(String errCode, String errMsg);

    void showEmptyView();

    void updateList(List<RoomUIBean> rooms, List items);

    void onFamilyChanged();
}
