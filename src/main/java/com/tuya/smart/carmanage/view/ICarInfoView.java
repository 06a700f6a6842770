package com.tuya.smart.carmanage.view;

import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;

import java.util.List;

/**
 * Car list view; showEmptyView is the alternative to showCarList.
 */
public interface ICarInfoView {

    void showCarList(List<CarManageItemUIBean> carManageItemUIBeans);

    void showEmptyView();
}
