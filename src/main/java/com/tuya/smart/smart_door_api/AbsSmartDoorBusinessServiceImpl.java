/*
 * Implements the community lookup by creating a new CommunityBusiness on each call and requesting
 * room info, with the long space id converted to its decimal string.
 */
package com.tuya.smart.smart_door_api;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

import unnamed.CommunityBusiness;

public class AbsSmartDoorBusinessServiceImpl extends AbsSmartDoorBusinessService {
    @Override
    public void getCommunityInfo(long spaceId, Business.ResultListener<CommunityInfoBean> listener) {
        CommunityBusiness business = new CommunityBusiness();
        business.requestRoomInfo(spaceId + "", listener);
    }
}
