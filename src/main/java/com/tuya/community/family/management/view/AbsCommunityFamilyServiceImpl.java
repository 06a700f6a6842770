/*
 * Implements the community family service. Home detail and house info requests go straight to the
 * community SDK, which answers through the given callback. The current home and current house both
 * start from the current home id that the family service in the ServiceManager reports. Each of
 * those lookups returns null when that service is absent or no home is found.
 */
package com.tuya.community.family.management.view;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import unnamed.ServiceManager;

public class AbsCommunityFamilyServiceImpl extends AbsCommunityFamilyService {
    @Override
    public void loadHomeDetail(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHomeBean> callback) {
        TuyaCommunitySDK.newCommunityHomeInstance(homeId).getCommunityHomeDetail(callback);
    }

    @Override
    public void requestHouseInfo(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(homeId, callback);
    }

    @Override
    public TuyaCommunityHomeBean getCurrentHome() {
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // A home id of 0 stands for no current home. It stays 0 when the family service is
        // missing, and then no SDK call is made.
        long homeId = 0;
        if (absFamilyService != null) {
            homeId = absFamilyService.getCurrentHomeId();
        }
        // For a home id such as 42, the community home instance's cached bean is returned. For 0,
        // the result is null.
        return homeId != 0 ? TuyaCommunitySDK.newCommunityHomeInstance(homeId).getCommunityHomeBean() : null;
    }

    /** The current house as the house list gave it: its community, room, guest flag and audit status. */
    @Override
    public TuyaCommunityHouseBean getCurrentHouse() {
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // Here the plain home SDK is used, not the community one. Its HomeBean carries the
        // project, space tree and audit fields copied below.
        HomeBean home = absFamilyService == null ? null : TuyaHomeSdk.newHomeInstance(absFamilyService.getCurrentHomeId()).getHomeBean();
        if (home == null) {
            return null;
        }
        // A new house bean is built on every call, filled field by field from the home. Note that
        // projectId becomes communityId and spaceTreeId becomes roomId.
        TuyaCommunityHouseBean house = new TuyaCommunityHouseBean();
        house.setCommunityId(home.getProjectId());
        house.setRoomId(home.getSpaceTreeId());
        house.setGuestHouse(home.isGuestHouse());
        house.setAuditStatus(home.getAuditStatus());
        house.setCommunityName(home.getCommunityName());
        house.setHouseName(home.getHouseName());
        house.setLatitude(home.getLat());
        house.setLongitude(home.getLon());
        return house;
    }

    /**
     * Nothing is held between calls, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {

    }
}
