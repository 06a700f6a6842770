/*
 * Fetches the devices of one room through UrgentHelpDelegate and marks the ones already chosen
 * before handing the list to the view. Callers set the ids, room id, selected list and view, then
 * call loadDevices. Each returned device is stamped with the room id and flagged as selected when
 * its deviceId matches an entry in the selected list.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;
import com.tuya.community.urgenthelp.view.api.view.IHouseSecurityDeviceListView;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间设备列表
 */
public class HouseSecurityDeviceListPresenter2 extends BasePresenter {
    private Context mContext;
    private IHouseSecurityDeviceListView mView;
    UrgentHelpDelegate mModel;
    String mHouseId = "";
    String mBuildingId = "";
    long mCommunityRoomId;
    /**
     * Entries are compared by deviceId only, and loadDevices reads whichever list is current when
     * the response arrives.
     */
    List<UrgentHelpDeviceBean> mSelectedDevices = new ArrayList<>(); //已选择过的设备列表

    public HouseSecurityDeviceListPresenter2(Context context) {
        mContext = context;
        mModel = new UrgentHelpDelegate(new UrgentHelpRepositoryImpl());
    }

    public void setIds(String houseId, String buildingId) {
        this.mHouseId = houseId;
        this.mBuildingId = buildingId;
    }

    public void setRoomId(long communityRoomId) {
        this.mCommunityRoomId = communityRoomId;
    }

    public void setView(IHouseSecurityDeviceListView mView) {
        this.mView = mView;
    }

    public void loadDevices() {
        mModel.queryDevices(mHouseId, mBuildingId, mCommunityRoomId, new ICommunityUrgentHelpResultCallback<List<UrgentHelpDeviceBean>>() {
            @Override
            public void onSuccess(List<UrgentHelpDeviceBean> data) {
                // A null result reaches neither view callback, while an empty list is still passed
                // to showDevices.
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        UrgentHelpDeviceBean device = data.get(i);
                        device.communityRoomId = mCommunityRoomId;
                        for (int j = 0; j < mSelectedDevices.size(); j++) {
                            // The deviceId of each returned device must be non-null, since equals
                            // is called on it. The scan stops at the first match, and isSelected
                            // is never cleared here.
                            if (device.deviceId.equals(mSelectedDevices.get(j).deviceId)) {
                                device.isSelected = true;
                                break;
                            }
                        }
                        data.set(i, device);
                    }
                    mView.showDevices(data);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                mView.onError(code, error);
            }
        });
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * affect matching.
     */
    public void setSelectedDevices(List<UrgentHelpDeviceBean> selectedDevices) {
        this.mSelectedDevices = selectedDevices;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
