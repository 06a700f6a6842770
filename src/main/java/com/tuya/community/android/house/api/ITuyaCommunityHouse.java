package com.tuya.community.android.house.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;

/**
 * One house of the signed-in resident.
 */
public interface ITuyaCommunityHouse {
    /** The house as the SDK last heard of it, null before it has. */
    TuyaCommunityHouseBean getHouseBean();

    /** The house's detail: what the SDK keeps of it, or a failure while it keeps none. */
    default void getHouseDetail(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        TuyaCommunityHouseBean house = getHouseBean();
        if (house != null) {
            callback.onSuccess(house);
        } else {
            callback.onFailure("HOUSE_NOT_FOUND", "The house is not known");
        }
    }
}
