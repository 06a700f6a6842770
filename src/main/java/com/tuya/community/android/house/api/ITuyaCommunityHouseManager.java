package com.tuya.community.android.house.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;

/**
 * The resident's houses as the house API gives them.
 */
public interface ITuyaCommunityHouseManager {
    /** The house's detail from the cloud: its community, room, and review state (0 waiting, 10 refused, 20 passed, 30 moved out). */
    void getHouseInfo(long houseId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);
}
