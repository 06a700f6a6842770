/*
 * Abstract service contract that requests community information for a numeric space id and
 * delivers it to a network result listener.
 */
package com.tuya.smart.smart_door_api;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

import unnamed.BaseService;

public abstract class AbsSmartDoorBusinessService extends BaseService {
    public abstract void getCommunityInfo(long spaceId, Business.ResultListener<CommunityInfoBean> listener);
}
