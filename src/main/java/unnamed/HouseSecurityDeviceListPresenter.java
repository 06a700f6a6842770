/*
 * Loads the devices of a location and room and marks the ones the caller already selected. The
 * caller sets the location, room, selected devices and view, then calls loadDevices. Each result
 * is mapped to an item bean, flagged when its id appears in the selected list, and the whole list
 * goes to the view. The same list instance is reused on every load.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityDeviceBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDeviceListView;

import java.util.ArrayList;
import java.util.List;

public class HouseSecurityDeviceListPresenter extends BasePresenter {

    String communityId = "";
    String buildingId = "";
    /**
     * If setLocation is never called, these empty strings are what the use case receives.
     */
    String unitId = "";

    /**
     * Stays 0 until setRoomId is called, and is copied into each item's communityRoomId.
     */
    long roomId;

    /**
     * setSelectedDevices replaces this list rather than copying it. It must not be null when a
     * result arrives, or the matching loop throws.
     */
    List<CommunitySecurityDeviceBean> selectedDevices = new ArrayList<>();
    private IHouseSecurityDeviceListView deviceListView;
    private Context context;

    /**
     * Created lazily on the first successful load, then cleared and refilled, so the view keeps
     * receiving the same list object.
     */
    private List<HouseSecurityDefenceDeviceItemBean> displayedDevices;

    public HouseSecurityDeviceListPresenter(Context context) {
        this.context = context;
    }

    public void setLocation(String communityId, String buildingId, String unitId) {
        this.communityId = communityId;
        this.buildingId = buildingId;
        this.unitId = unitId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void loadDevices() {
        HouseSecurityManagerImpl.create().getDefenceDeviceUseCase().getDefenceDevices(communityId, buildingId, unitId, roomId, new ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunitySecurityDeviceBean> result) {
                // A null result leaves the previous list untouched and doesn't call the view.
                if (result != null) {

                    if (displayedDevices == null) {
                        displayedDevices = new ArrayList<>();
                    }

                    displayedDevices.clear();

                    for (int i = 0; i < result.size(); i++) {

                        TuyaCommunitySecurityDeviceBean data = result.get(i);

                        HouseSecurityDefenceDeviceItemBean item = new HouseSecurityDefenceDeviceItemBean();
                        item.deviceId = data.getDeviceId();
                        item.deviceName = data.getDeviceName();
                        item.displayIcon = data.getDeviceIcon();
                        // chosen comes from the server data, while isSelected below comes from the
                        // caller's selection; the two are set independently.
                        item.chosen = data.isChosen();

                        item.deviceId = data.getDeviceId();
                        item.communityRoomId = roomId;

                        // Linear search by device id. With selected ids ["a"] and results a and b,
                        // item a gets isSelected true and b is left as constructed. A null item
                        // deviceId would throw here.
                        for (int j = 0; j < selectedDevices.size(); j++) {
                            if (item.deviceId.equals(selectedDevices.get(j).deviceId)) {
                                item.isSelected = true;
                                break;
                            }
                        }

                        displayedDevices.add(item);
                    }


                    // deviceListView must have been set by now, or this call throws
                    // NullPointerException.
                    deviceListView.showDeviceList(displayedDevices);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                deviceListView.onError(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void setDeviceListView(IHouseSecurityDeviceListView deviceListView) {
        this.deviceListView = deviceListView;
    }

    public void setSelectedDevices(List<CommunitySecurityDeviceBean> selectedDevices) {
        this.selectedDevices = selectedDevices;
    }
}
