/*
 * Implements ICommunityModel by delegating to services found through ServiceRouter and to a
 * request object: the current house is looked up by the active home id, and the community query
 * gets the caller's listener unchanged.
 */
package com.tuya.smart.community.common.model;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

import unnamed.CommunityInfoRequest;

public class CommunityModelImpl implements ICommunityModel {
    @Override
    public void requestCurrentHouse(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        AbsCommunityFamilyService absCommunityFamilyService = ServiceRouter.getInstance().getService(AbsCommunityFamilyService.class.getName());
        AbsFamilyService absFamilyService = ServiceRouter.getInstance().getService(AbsFamilyService.class.getName());
        // The id stays 0 when AbsFamilyService is not registered, and the check below treats 0 as
        // no home.
        long homeId = 0;
        if (null != absFamilyService){
            homeId = absFamilyService.getCurrentHomeId();
        }
        // If either service is missing or the home id is 0, the callback is never called.
        if (null != absCommunityFamilyService && homeId!=0) {
            absCommunityFamilyService.requestHouseInfo(homeId,callback);
        }
    }

    /** The current house's community, from the cloud's room info. */
    @Override
    public void loadCommunityInfo(Business.ResultListener<CommunityInfoBean> listener) {
        // Each call builds a new CommunityInfoRequest, so no state is kept between queries.
        new CommunityInfoRequest().getBusiness().queryCommunityInfo(listener);
    }
}
