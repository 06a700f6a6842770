package com.tuya.smart.plugin.tyuniipccamerasettingsmanager.bean;

/** The camera settings page a mini-app asks to open. */
public class RouterParamsBean {
    public String url;
}
