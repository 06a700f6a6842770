package com.tuya.smart.activator.device.guide.plug.api.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * What the device guide hands back on leaving: the devices activated; or that the user left (and from where); or
 * the pairing way with the scanned code; or a failed scan with its message and the search page to show.
 */
public class ActivatorDeviceGuideQuitBean {
    private List<DeviceBean> deviceList;
    private Boolean exit;
    private String source;
    private int modeType = -1;
    private String errorMessage;
    private int navigationType = -1;
    private String[] extras;
    private String scanResult;

    public ActivatorDeviceGuideQuitBean(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public ActivatorDeviceGuideQuitBean(Boolean exit, String source) {
        this.exit = exit;
        this.source = source;
    }

    public ActivatorDeviceGuideQuitBean(int modeType, String errorMessage, int navigationType) {
        this.modeType = modeType;
        this.errorMessage = errorMessage;
        this.navigationType = navigationType;
    }

    public ActivatorDeviceGuideQuitBean(int modeType, String extra1, String extra2, String extra3, String scanResult) {
        this.modeType = modeType;
        this.extras = new String[]{extra1, extra2, extra3};
        this.scanResult = scanResult;
    }
}
