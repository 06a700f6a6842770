package com.tuya.smart.camera.devicecontrol;

import com.tuya.smart.camera.devicecontrol.mode.ChimeMode;
import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.devicecontrol.operate.IPublishDpsCallback;
import com.tuya.smart.sdk.api.IResultCallback;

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

    /** Whether the doorbell has a chime setting. */
    boolean isSupportChime();

    /** The chime's kind as the camera last reported it (a ChimeMode's data point value). */
    Object getChimeValue();

    /** Sets the chime's kind; the camera's answer comes as a CHIME_SIGNAL event. */
    void setChimeValue(ChimeMode chimeMode);

    /** Whether the digital chime's run time can be set. */
    boolean isSupportChimeTime();

    /** The digital chime's run time, in seconds. */
    Object getChimeTimeValue();

    Object getChimeMaxRunTime();

    Object getChimeMinRunTime();

    void setChimeTimeValue(int runTime);

    /** Whether the base station tells which kind of storage it has. */
    boolean isSupportStationStorageType();

    /** The base station's storage kind as it last reported it. */
    Object getStationStorageType();

    /** Whether the base station's storage in use can be chosen. */
    boolean isSupportStationStorageCurSet();

    /** The storage the base station records to, as it last reported it. */
    Object getStationStorageCurSet();

    /** Chooses the storage the base station records to; the callback hears whether it took it. */
    void setStationStorageCurSet(int storage, IResultCallback callback);

    /** Whether the camera reports the data point of this code. */
    boolean querySupportByDPCode(String dpCode);

    /** The data point's value as the camera last reported it; null when missing or of another type. */
    <T> T queryValueByDPCode(String dpCode, Class<T> type);

    /** The data point's schema property read as the given bean; null without a schema. */
    <T> T querySchemaPropertyByDPCode(String dpCode, Class<T> type);

    /** Publishes a value to the data point of this code; the callback hears whether the camera took it. */
    void publishDP(String dpCode, Object value, IPublishDpsCallback callback);
}
