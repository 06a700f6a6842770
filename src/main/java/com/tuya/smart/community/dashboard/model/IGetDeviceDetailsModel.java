package com.tuya.smart.community.dashboard.model;

import com.alibaba.fastjson.JSONObject;

/** Loads the dashboard's readings of a home. */
public interface IGetDeviceDetailsModel {
    /** The readings of home gid; units holds the units asked for (tempUnit, pressureUnit, windspeedUnit), or none. */
    void getDeviceDetails(long gid, int codeType, JSONObject units);

    void getDeviceDetailsById(String id);
}
