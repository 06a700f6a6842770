package com.tuya.smart.carmanage.view;

import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;

import java.util.List;

/**
 * Car list view: the rows to show, and closing an open swipe menu.
 */
public interface ICarInfoView {

    void showCarList(List<CarManageItemUIBean> carManageItemUIBeans);

    void closeSwipeMenu();
}
