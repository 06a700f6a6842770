/*
 * The calls the dashboard card receives: readings, a home tip, the weather, and separate failures
 * for the weather and the readings.
 */
package com.tuya.smart.community.dashboard.view;

import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.bean.WeatherBean;
import com.tuyasmart.stencil.bean.home.HomeTipBean;

import java.util.ArrayList;

/** The home tab's dashboard card. */
public interface IDashBoardView {
    void updateDashboardView(ArrayList<DashBoardBean> beans);

    void showHomeTip(HomeTipBean homeTipBean);

    void updateWeather(WeatherBean weatherBean);

    void getWeatherFail();

    void getDashBoardFail();
}
