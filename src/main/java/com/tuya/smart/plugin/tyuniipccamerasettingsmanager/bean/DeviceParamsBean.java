package com.tuya.smart.plugin.tyuniipccamerasettingsmanager.bean;

/** The camera a mini-app asks about. */
public class DeviceParamsBean {
    public String devId;
}
