package com.tuya.community.android.house.api;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;

/** The community SDK's house data: a resident's house by its id (null when no house list gave it). */
public interface ITuyaCommunityHouseDataManager {
    TuyaCommunityHouseBean getHouseBean(long houseId);
}
