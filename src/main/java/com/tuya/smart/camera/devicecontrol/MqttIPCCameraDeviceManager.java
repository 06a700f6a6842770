package com.tuya.smart.camera.devicecontrol;

import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Collections;
import java.util.Map;

/**
 * A camera's data point functions: a function is there when the camera reports its data point; a change is
 * published to the camera.
 */
public class MqttIPCCameraDeviceManager implements ITuyaMqttCameraDeviceManager {
    static final String DP_SLEEP = "105";
    static final String DP_PTZ_CONTROL = "119";
    static final String DP_PTZ_STOP = "116";
    static final String DP_SIREN = "159";
    static final String DP_WIFI_SIGNAL = "146";

    private final String devId;
    private ITuyaDevice device;

    public MqttIPCCameraDeviceManager(String devId, String tag) {
        this.devId = devId;
    }

    private Map<String, Object> dps() {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return bean == null || bean.getDps() == null ? Collections.emptyMap() : bean.getDps();
    }

    private void publish(String dp, Object value) {
        if (device == null) {
            device = TuyaHomeSdk.newDeviceInstance(devId);
        }
        device.publishDps("{\"" + dp + "\":" + (value instanceof String ? "\"" + value + "\"" : value) + "}", null);
    }

    @Override
    public boolean isSupportSleep() {
        return dps().containsKey(DP_SLEEP);
    }

    @Override
    public boolean isSleepOpen() {
        return Boolean.TRUE.equals(dps().get(DP_SLEEP));
    }

    @Override
    public void enableSleep(boolean open) {
        publish(DP_SLEEP, open);
    }

    @Override
    public boolean isSupportPTZ() {
        return dps().containsKey(DP_PTZ_CONTROL);
    }

    @Override
    public void startPtz(PTZDirection direction) {
        publish(DP_PTZ_CONTROL, String.valueOf(direction.ordinal()));
    }

    @Override
    public void stopPtz() {
        publish(DP_PTZ_STOP, true);
    }

    @Override
    public boolean isSupportAlertSiren() {
        return dps().containsKey(DP_SIREN);
    }

    @Override
    public boolean isOpenAlertSiren() {
        return Boolean.TRUE.equals(dps().get(DP_SIREN));
    }

    @Override
    public void requestAlertSiren(boolean on) {
        publish(DP_SIREN, on);
    }

    @Override
    public void requestWifiSignal() {
        publish(DP_WIFI_SIGNAL, true);
    }

    @Override
    public void onDestroy() {
        device = null;
    }
}
