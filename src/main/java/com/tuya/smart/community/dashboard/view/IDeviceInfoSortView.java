package com.tuya.smart.community.dashboard.view;

import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.bean.UnitBean;
import com.tuya.smart.community.dashboard.bean.WeatherBean;

import java.util.ArrayList;

/** The dashboard's detail page: the readings in their order, the weather and the unit chooser. */
public interface IDeviceInfoSortView {
    void setDeviceInfoList(ArrayList<DashBoardBean> deviceInfoList);

    void showToast(String content);

    void updateWeatherView(WeatherBean weatherBean);

    void showUnitChooser(UnitBean unitBean);

    void hideLoading();
}
