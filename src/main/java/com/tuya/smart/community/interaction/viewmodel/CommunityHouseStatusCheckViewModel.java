/*
 * Tracks the membership status of the currently selected house and uses it to decide whether a
 * screen may open that house. initialize looks up the family service, registers this model on the
 * house status event bus and loads the current house. Each later event for the same house id
 * reloads it, and onDestroy removes the observer. loadHouse gets the current home id, fetches that
 * house bean from the community SDK, and applyHouseBean turns it into the status that
 * canEnterHouse reads.
 */
package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.events.CommunityNeighborEventManager;
import com.tuya.smart.community.interaction.events.HouseStatusEvent;

import unnamed.MemberStatus;
import unnamed.ToastUtil;

/**
 * @Description The view model of checking house status.
 */
public class CommunityHouseStatusCheckViewModel extends CommunityBaseViewModel implements Observer<HouseStatusEvent> {
    /**
     * Id of the last applied house bean; it stays 0 until a bean is applied, and onHouseEvent
     * compares incoming events against it.
     */
    private long houseId;
    private MemberStatus houseStatus;
    private AbsFamilyService familyService;

    public CommunityHouseStatusCheckViewModel(Application application) {
        super(application);
    }

    private void applyHouseBean(TuyaCommunityHouseBean mHouseBean) {
        if (null != mHouseBean) {
            houseId = mHouseBean.getHouseId();
            // A guest house is marked GUEST whatever its audit status, and the return skips the
            // audit switch.
            if (mHouseBean.isGuestHouse()) {
                houseStatus = MemberStatus.GUEST;
                return;
            }
            // Audit codes 0, 10, 20 and 30 map to a status; any other code, say 40, keeps the
            // previous status, which is null on a first load.
            switch (mHouseBean.getAuditStatus()) {
                case 0:
                    houseStatus = MemberStatus.PENDING;
                    break;

                case 10:
                    houseStatus = MemberStatus.FAILURE;
                    break;
                case 20:
                    houseStatus = MemberStatus.NORMAL;
                    break;
                case 30:
                    houseStatus = MemberStatus.MOVE_OUT;
                    break;
                default:
                    break;
            }
        }
    }

    private void loadHouse() {
        // load selected house
        if (null == familyService) {
            // The service is looked up again here in case the lookup in initialize returned null.
            familyService = (AbsFamilyService) ServiceRouter.getInstance().findService(
                    AbsFamilyService.class.getName());
        }
        if (null != familyService) {
            long houseId = familyService.getCurrentHomeId();
            // A non-positive home id skips the update, so houseId and houseStatus keep their old
            // values.
            if (houseId > 0) {
                applyHouseBean(TuyaCommunitySDK.getHouseDataInstance().getHouseBean(houseId));
            }
        }
    }

    /**
     * Returns false and shows a tip when the current house has been moved out of
     * or is still pending review.
     */
    protected boolean canEnterHouse(Activity activity) {
        // With no known status, either because no house was applied or because the code was
        // unmapped, entry is allowed.
        if (houseStatus == null) {
            return true;
        } else if (houseStatus.equals(MemberStatus.MOVE_OUT)) {
            ToastUtil.showToast(activity,activity.getString(R.string.ty_community_neighbor_moveout_house_tip));
            return false;
        } else if (houseStatus.equals(MemberStatus.PENDING)) {
            ToastUtil.showToast(activity,activity.getString(R.string.ty_family_bind_room_please));
            return false;
        }
        return true;
    }

    public void initialize(Bundle bundle) {
        familyService = (AbsFamilyService) ServiceRouter.getInstance().findService(
                AbsFamilyService.class.getName());
        // observeForever is not tied to a lifecycle, so the matching removeObserver in onDestroy
        // is what stops callbacks after this model is destroyed.
        TuyaLiveBus.of(CommunityNeighborEventManager.class).houseStatusEvent().observeForever(this);
        loadHouse();

    }

    @Override
    public void onChanged(HouseStatusEvent houseStatusEvent) {
        onHouseEvent(houseStatusEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaLiveBus.of(CommunityNeighborEventManager.class).houseStatusEvent().removeObserver(this);
    }

    public void onHouseEvent(HouseStatusEvent event) {
        // Events for other houses are ignored, and the house is reloaded only for the one it has
        // applied.
        if (event.getHouseId() == houseId) {
            loadHouse();
        }
    }
}
