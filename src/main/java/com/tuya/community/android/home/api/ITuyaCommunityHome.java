package com.tuya.community.android.home.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeOwnerInfoBean;

/**
 * One home bound to a single home id; results come back through callbacks, except the basic bean,
 * which is returned directly.
 */
public interface ITuyaCommunityHome {


    /**
     * 查询房间基本信息
     */
    TuyaCommunityHomeBean getCommunityHomeBean();

    /**
     * 获取当前房间详情
     *
     * @param callback
     */
    void getCommunityHomeDetail(ITuyaCommunityResultCallback<TuyaCommunityHomeBean> callback);

    /**
     * 获取业主信息
     *
     * @param inviteType
     * @param userId
     * @param callback
     */
    void getHomeOwnerInfo(String inviteType, String userId, ITuyaCommunityResultCallback<TuyaCommunityHomeOwnerInfoBean> callback);


    /**
     * 更新房间信息
     *
     * @param homeName
     * @param geoName
     * @param latitude
     * @param longitude
     * @param callback
     */
    void updateHomeInfo(String homeName, String geoName, double latitude, double longitude, ISuccessFailureCallback callback);

}
