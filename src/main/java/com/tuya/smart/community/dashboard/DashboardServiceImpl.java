/*
 * Runs the dashboard service over one DashBoardView at a time. init makes a fresh view for the
 * given activity, and every other call acts on that view or does nothing while none exists.
 * Refresh and unit updates both reload the dashboard, but only the unit update sends the chosen
 * temperature unit.
 */
package com.tuya.smart.community.dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.community.dashboard.api.AbsDashboardService;

import unnamed.DashBoardView;
import unnamed.TemperatureUnitStore;

/**
 * The home tab's dashboard over DashBoardView: one card for the screen that last asked for it.
 */
public class DashboardServiceImpl extends AbsDashboardService {
    private DashBoardView dashBoardView;

    @Override
    public void init(Activity activity) {
        // The old view's presenter is destroyed before the view is replaced, so it does not
        // outlive its view.
        if (dashBoardView != null) {
            dashBoardView.destroyPresenter();
        }
        dashBoardView = new DashBoardView(activity);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // Returns null until init has run.
        return dashBoardView == null ? null : dashBoardView.createView(inflater, container, attach);
    }

    @Override
    public void refresh(long homeId) {
        if (dashBoardView != null) {
            dashBoardView.loadDashBoard(homeId, 0, null);
        }
    }

    @Override
    public void updateTemperature(long homeId) {
        if (dashBoardView != null) {
            JSONObject units = new JSONObject();
            // A stored Fahrenheit choice sends 2 and anything else sends 1, so a Celsius user
            // loads with {"tempUnit":1}.
            units.put("tempUnit", TemperatureUnitStore.isFahrenheit() ? 2 : 1);
            dashBoardView.loadDashBoard(homeId, 0, units);
        }
    }

    @Override
    public void reportLocation(double latitude, double longitude, String country, String province, String city,
                               String address) {
        if (dashBoardView != null) {
            // Only the coordinates are used, and they are passed longitude first; the place names
            // are ignored.
            dashBoardView.loadWeather(longitude, latitude);
        }
    }
}
