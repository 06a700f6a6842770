package com.tuya.smart.community.family.house.certification.view;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;

import java.util.List;

/**
 * Lists the user's houses; a failure arrives as a single message string.
 */
public interface IMyHouseListView {

    /**
     * 展示房子列表
     * @param houses 房子列表
     */
    void showHouses(List<TuyaCommunityHomeBean> houses);

    /**
     * 展示错误信息
     * @param message 错误信息
     */
    void showErrorMessage(String message);
}
