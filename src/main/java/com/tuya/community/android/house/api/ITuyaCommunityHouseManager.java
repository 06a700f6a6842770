package com.tuya.community.android.house.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;

/**
 * The resident's houses.
 */
public interface ITuyaCommunityHouseManager {
    /** The house of the home {@code houseId}, as the cloud has it. */
    void getHouseInfo(long houseId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);
}
