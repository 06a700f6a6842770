/*
 * Holds one device's id, name, icon and chosen flag, with plain getters and setters. chosen starts
 * false until the parser or a caller sets it. @Keep marks the class so code shrinking leaves it in
 * place.
 */
package com.tuya.community.android.urgenthelp.bean;

import androidx.annotation.Keep;

/**
 * A device that can raise urgent help; chosen when another setting uses it already.
 */
@Keep
public class TuyaCommunityUrgentHelpDeviceBean {
    private String deviceId;
    private String deviceName;
    /**
     * deviceIcon is kept as a plain string, and nothing here checks its form.
     */
    private String deviceIcon;
    private boolean chosen;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
