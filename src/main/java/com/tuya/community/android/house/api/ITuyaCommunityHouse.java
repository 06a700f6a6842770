package com.tuya.community.android.house.api;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;

/**
 * One house of the signed-in resident.
 */
public interface ITuyaCommunityHouse {
    /** The house as the SDK last heard of it, null before it has. */
    TuyaCommunityHouseBean getHouseBean();
}
