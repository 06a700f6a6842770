/*
 * Tracks the member status of the user's current house and publishes it through a LiveData.
 * initialize registers this view model with the family service and with the house-status event
 * bus, then loads the house, and onDestroy removes both registrations. Family changes, room
 * changes and matching house-status events all lead to loadHouse. loadHouse gets the house bean
 * from the SDK cache or asks the house manager for it, and applyHouseBean turns that bean into a
 * status. checkHouseAccess reads the last status to decide whether an action may go ahead.
 */
package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.events.CommunityNeighborEventManager;
import com.tuya.smart.community.interaction.events.HouseStatusEvent;

import unnamed.MemberStatus;
import unnamed.ToastUtil;

public class CommunityHouseObserveViewModel extends CommunityBaseViewModel implements OnFamilyChangeExObserver, Observer<HouseStatusEvent> {
    private final MutableLiveData<MemberStatus> stateData = new MutableLiveData<>();
    /**
     * Holds the same value that was last posted to stateData. postValue reaches observers later on
     * the main thread, so checkHouseAccess reads this field to see the newest status at once.
     */
    protected MemberStatus houseState;

    public LiveData<MemberStatus> state = stateData;
    private AbsFamilyService familyService;
    protected String communityId;
    protected long houseId;

    public CommunityHouseObserveViewModel(Application application) {
        super(application);
    }

    /**
     * A guest house sets GUEST and returns early, so communityId and houseId stay as they were and
     * onCommunityChanged is not called. For example, if the stored id is "A" and the bean reports
     * "B", both ids are updated and the hook runs once. A second bean with "B" skips it, and a
     * null community id in the bean keeps the stored id.
     */
    private void applyHouseBean(TuyaCommunityHouseBean bean) {
        if (bean != null) {
            if (bean.isGuestHouse()) {
                stateData.postValue(MemberStatus.GUEST);
                houseState = MemberStatus.GUEST;
                return;
            }
            String tentativeId = bean.getCommunityId();
            if (tentativeId != null && !tentativeId.equals(communityId)) {
                communityId = tentativeId;
                houseId = bean.getHouseId();
                onCommunityChanged();
            }
            // Map the house audit status to the member state
            switch (bean.getAuditStatus()) {
                // An audit code other than 0, 10, 20 or 30 posts nothing and leaves the earlier
                // houseState in place.
                case 0:
                    stateData.postValue(MemberStatus.PENDING);
                    houseState = MemberStatus.PENDING;
                    break;
                case 10:
                    stateData.postValue(MemberStatus.FAILURE);
                    houseState = MemberStatus.FAILURE;
                    break;
                case 20:
                    stateData.postValue(MemberStatus.NORMAL);
                    houseState = MemberStatus.NORMAL;
                    break;
                case 30:
                    stateData.postValue(MemberStatus.MOVE_OUT);
                    houseState = MemberStatus.MOVE_OUT;
                    break;
            }
        }
    }

    private void loadHouse() {
        fetchHouse(new ITuyaCommunityResultCallback<TuyaCommunityHouseBean>() {
            @Override
            public void onSuccess(TuyaCommunityHouseBean result) {
                if (result != null) applyHouseBean(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * The service is looked up here if initialize did not find it. houseId is replaced by the
     * current home id before any request, and an id of zero or less returns without ever calling
     * the callback. A cached bean answers the callback straight away, while the house manager
     * request answers it later.
     */
    private void fetchHouse(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        if (familyService == null) {
            familyService = (AbsFamilyService) ServiceRouter.getInstance().findService(AbsFamilyService.class.getName());
        }
        if (familyService != null) {
            houseId = familyService.getCurrentHomeId();
            if (houseId <= 0L) {
                return;
            }
            TuyaCommunityHouseBean bean = TuyaCommunitySDK.getHouseDataInstance().getHouseBean(houseId);
            if (bean != null) {
                if (null != callback) callback.onSuccess(bean);
            } else {
                TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(houseId, callback);
            }
        }
    }

    @Override
    public void onFamilyChanged(long homeId, String name, boolean success) {
        loadHouse();
    }

    @Override
    public void onFamilyRefresh() {

    }

    /**
     * A null status means nothing has loaded yet, so access is allowed. MOVE_OUT and PENDING show
     * a toast and deny access, and every other status allows it.
     */
    protected boolean checkHouseAccess(Activity activity) {
        if (houseState == null) {
            return true;
        }

        if (houseState.equals(MemberStatus.MOVE_OUT)) {
            ToastUtil.showToast(activity, activity.getString(R.string.ty_community_neighbor_moveout_house_tip));
            return false;
        }

        if (houseState.equals(MemberStatus.PENDING)) {
            ToastUtil.showToast(activity, activity.getString(R.string.ty_family_bind_room_please));
            return false;
        }

        return true;
    }

    /**
     * Hook for subclasses. It runs after communityId and houseId are updated and before the new
     * audit status is posted.
     */
    protected void onCommunityChanged() {

    }

    @Override
    public void onRoomChanged(long roomId, String name) {
        // A room id equal to houseId does not reload, and any other room id does.
        if (roomId == houseId) {
            return;
        }
        loadHouse();
    }

    @Override
    public void onChanged(HouseStatusEvent houseStatusEvent) {
        onNeighborEvent(houseStatusEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // observeForever is not tied to a lifecycle, so without this removal the bus would keep
        // delivering events to this view model after it is destroyed.
        TuyaLiveBus.of(CommunityNeighborEventManager.class).houseStatusEvent().removeObserver(this);
        if (familyService != null) {
            familyService.unregisterFamilyChangeObserver(this);
        }
    }

    public void initialize(Bundle bundle) {
        familyService = (AbsFamilyService) ServiceRouter.getInstance().findService(AbsFamilyService.class.getName());
        if (familyService != null) {
            familyService.registerFamilyChangeObserver(this);
        }
        // The first load is started before the bus observer is attached.
        loadHouse();
        TuyaLiveBus.of(CommunityNeighborEventManager.class).houseStatusEvent().observeForever(this);
    }

    public void onNeighborEvent(HouseStatusEvent event) {
        // Events for other houses are ignored. houseId is the id set by the latest fetchHouse.
        if (event.getHouseId() == houseId) {
            loadHouse();
        }
    }

    @Override
    public void onFamilyMessage(String message) {

    }
}
