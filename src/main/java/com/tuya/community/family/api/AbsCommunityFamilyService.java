package com.tuya.community.family.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;

import unnamed.BaseService;

/**
 * Service contract for reading community homes, looked up by its class name like other services.
 */
public abstract class AbsCommunityFamilyService extends BaseService {
    public abstract void loadHomeDetail(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHomeBean> callback);

    /** The house of a home, through the callback. */
    public abstract void requestHouseInfo(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);

    /** The house of a home, under the name the visitor form asks it by. */
    public void getHouseDetail(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        requestHouseInfo(homeId, callback);
    }
    /**
     * May return null; the shown implementation does so when no current home id is known.
     */
    public abstract TuyaCommunityHomeBean getCurrentHome();

    /** The current house, or null while none is known. */
    public abstract TuyaCommunityHouseBean getCurrentHouse();

    /** The current house, under the name the family guard calls it by. */
    public TuyaCommunityHouseBean getCurrentHouseInfoBean() {
        return getCurrentHouse();
    }
}
