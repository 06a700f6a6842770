package com.tuya.smart.community.common.model;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

/**
 * Source of the community info shown by the common community screens; results arrive through the
 * listener.
 */
public interface ICommunityModel {
    void loadCommunityInfo(Business.ResultListener<CommunityInfoBean> listener);

    /** The current home's house, through the callback; no answer without a current home. */
    void requestCurrentHouse(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);
}
