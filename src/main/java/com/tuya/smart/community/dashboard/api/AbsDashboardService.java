package com.tuya.smart.community.dashboard.api;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseService;

/**
 * The home tab's dashboard: the weather and the home's readings, as a view the home tab hosts.
 */
public abstract class AbsDashboardService extends BaseService {

    public abstract void init(Activity activity);

    public abstract View createView(LayoutInflater inflater, ViewGroup container, boolean attach);

    /** Loads the weather and readings of the home. */
    public abstract void refresh(long homeId);

    /** Loads the home's readings again with the temperature unit the user chose. */
    public abstract void updateTemperature(long homeId);

    /** The phone's place: the dashboard shows the weather there. */
    public abstract void reportLocation(double latitude, double longitude, String country, String province, String city,
                                        String address);
}
