package com.tuya.smart.camera.devicecontrol;

import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;

/**
 * A camera's functions that go by its data points (over MQTT) rather than its video session.
 */
public interface ITuyaMqttCameraDeviceManager {
    boolean isSupportSleep();

    boolean isSleepOpen();

    void enableSleep(boolean open);

    boolean isSupportPTZ();

    void startPtz(PTZDirection direction);

    void stopPtz();

    boolean isSupportAlertSiren();

    boolean isOpenAlertSiren();

    void requestAlertSiren(boolean on);

    void requestWifiSignal();

    void onDestroy();
}
