package com.tuya.smart.camera.wifiswitch.bean;

/**
 * A Wi-Fi network as the camera reports it: its name and signal strength (0 to 100).
 */
public class WifiValueBean {
    private String ssid;
    private int signal;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }
}
