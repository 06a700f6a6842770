/*
 * The Wi-Fi joining page's outcomes: timed out, joined, or failed.
 */
package com.tuya.smart.camera.wifiswitch.view;

public interface IWifiLinkingView {
    void overTime();

    void linkSuccess();

    void linkFail();
}
