package com.tuya.community.android.home.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeTreeBean;
import com.tuya.community.android.home.bean.TuyaCommunityListBean;

import java.util.ArrayList;

/**
 * Entry point for finding communities, browsing their building trees, and adding, auditing,
 * listing, deleting and moving out of homes.
 */
public interface ITuyaCommunityHomeManager {
    /**
     * 获取小区列表
     *
     * @param countryCodeId
     * @param latitude
     * @param longitude
     * @param callback
     */

    void getCommunityList(String countryCodeId, double latitude, double longitude, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>> callback);


    /**
     * 获取小区楼栋列表
     *
     * @param communityId
     * @param callback
     */
    void getCommunityHomeTreeList(String communityId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeTreeBean>> callback);

    /**
     * 添加房间
     *
     * @param address
     * @param projectId
     * @param houseName
     * @param houseId
     * @param callback
     */
    void addHome(String address, String projectId, String houseName, String houseId, ITuyaCommunityResultCallback<TuyaCommunityHomeBean> callback);

    /**
     * 获取房间审核结果
     *
     * @param address
     * @param houseId
     * @param callback
     */
    void getHomeAuditResult(String address, String houseId, ITuyaCommunityResultCallback<TuyaCommunityAuditHouseBean> callback);


    /**
     * 获取房间列表
     *
     * @param callback
     */
    void getCommunityHomeList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeBean>> callback);

    /**
     * 删除房间
     *
     * @param houseId
     * @param homeId
     * @param callback
     */
    void deleteHome(String houseId, long homeId, ISuccessFailureCallback callback);

    /**
     * 迁出房间
     *
     * @param houseId
     * @param nodeId
     * @param callback
     */
    void moveOutHome(String houseId, String nodeId, ISuccessFailureCallback callback);


    /**
     * 获取当前房间详情
     *
     * @param homeId
     * @param callback
     */
    void getCommunityHomeDetail(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHomeBean> callback);

    /**
     * 释放资源
     */
    void onDestroy();
}
