/*
 * Builds a list adapter for device-info items whose delegates come from two places: a
 * DevInfoItemDelegate always added first, and any extra delegates returned by an optional
 * AbsDeviceInfoDelegateCustomService. Both custom services are looked up by class name through the
 * MicroContext service manager and may be absent. Items live in one internal list that setItems
 * refills on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.b;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.device.info.api.bean.ITYItem;
import com.tuya.smart.device.info.api.custom.AbsDeviceInfoCustomService;
import com.tuya.smart.device.info.api.custom.AbsDeviceInfoDelegateCustomService;
import com.tuya.smart.device.info.api.custom.CustomClickListener;
import com.tuya.smart.device.info.view.OnOperationClickListener;

import java.util.ArrayList;
import java.util.List;

public class DevInfoAdapter extends ListDelegationAdapter<List<ITYItem>> {
    private List<ITYItem> items = new ArrayList<>();

    public DevInfoAdapter(Context context, OnOperationClickListener onOperationClickListener, View.OnClickListener onClickListener) {
        L.e("DevInfoActivity","DevInfoAdapter next addDelegate");
        AbsDeviceInfoCustomService absDeviceInfoCustomService = (AbsDeviceInfoCustomService) com.tuya.smart.api.MicroContext.getServiceManager().getService((AbsDeviceInfoCustomService.class.getName()));
        // Stays null when no AbsDeviceInfoCustomService is registered, and DevInfoItemDelegate
        // then gets a null custom listener.
        CustomClickListener customClickListener = null;
        if (absDeviceInfoCustomService != null) {
            customClickListener = absDeviceInfoCustomService.Z1();
        }
        delegatesManager.addDelegate(new DevInfoItemDelegate(context, onClickListener, customClickListener, onOperationClickListener));
        AbsDeviceInfoDelegateCustomService absDeviceInfoDelegateCustomService = (AbsDeviceInfoDelegateCustomService) com.tuya.smart.api.MicroContext.getServiceManager().getService((AbsDeviceInfoDelegateCustomService.class.getName()));
        if (absDeviceInfoDelegateCustomService != null) {
            List<b<List<ITYItem>>> mList = absDeviceInfoDelegateCustomService.V1(context, onClickListener);
            // A null or empty list from the service adds nothing, leaving only the built-in
            // delegate.
            if (mList != null && !mList.isEmpty()) {
                for (b<List<ITYItem>> delegate : mList) {
                    delegatesManager.addDelegate(delegate);
                }
            }
        }
    }

    @Override
    public void setItems(List<ITYItem> data) {
        // Copies data into the adapter's own list, so later changes to the caller's list are not
        // seen; data must not be null.
        items.clear();
        items.addAll(data);
        super.setItems(items);
    }
}
