/*
 * Reads a camera's functions from the data point map that the home SDK caches for its device, and
 * changes them by publishing one-key JSON objects to the device. Every check and getter looks the
 * device bean up again through dps(), so it sees the latest reported values. A missing bean or map
 * reads as empty, so support checks give false and getters give null. The fixed functions use data
 * point ids held as constants, while the by-code methods first find the id through the schema. The
 * device handle is made on the first publish and dropped by onDestroy.
 */
package com.tuya.smart.camera.devicecontrol;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.camera.devicecontrol.mode.ChimeMode;
import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.devicecontrol.operate.IPublishDpsCallback;
import com.tuya.smart.camera.utils.event.CameraEventSender;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.utils.SchemaMapper;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Collections;
import java.util.Map;

/**
 * A camera's data point functions: a function is there when the camera reports its data point; a change is
 * published to the camera.
 */
public class MqttIPCCameraDeviceManager implements ITuyaMqttCameraDeviceManager {
    /**
     * These are keys in the device's data point map and in published JSON; each is an id string,
     * not a data point code like the ones the by-code methods take.
     */
    static final String DP_SLEEP = "105";
    public static final String DP_PTZ_CONTROL = "119";
    static final String DP_PTZ_STOP = "116";
    static final String DP_SIREN = "159";
    static final String DP_WIFI_SIGNAL = "146";
    static final String DP_CHIME = "165";
    static final String DP_CHIME_TIME = "166";
    static final String DP_STATION_STORAGE_TYPE = "178";
    static final String DP_STATION_STORAGE_CUR_SET = "179";

    private final String devId;
    /**
     * Made lazily by the first publish and cleared by onDestroy; a publish after onDestroy makes a
     * fresh handle.
     */
    private ITuyaDevice device;

    public MqttIPCCameraDeviceManager(String devId, String tag) {
        this.devId = devId;
    }

    /**
     * Fetches the cached map anew on each call, and gives an empty map rather than null when the
     * bean or its map is absent, so callers can use containsKey and get without null checks.
     */
    private Map<String, Object> dps() {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return bean == null || bean.getDps() == null ? Collections.emptyMap() : bean.getDps();
    }

    private void publish(String dp, Object value) {
        publish(dp, value, null);
    }

    /**
     * Wraps the single value in a JSON object keyed by the id, so enableSleep(true) sends
     * {"105":true}; the callback, null from the two-argument form, hears the outcome.
     */
    private void publish(String dp, Object value, IResultCallback callback) {
        if (device == null) {
            device = TuyaHomeSdk.newDeviceInstance(devId);
        }
        JSONObject dps = new JSONObject();
        dps.put(dp, value);
        device.publishDps(dps.toJSONString(), callback);
    }

    /** The range of a value data point, from the device's schema; null without one. */
    private ValueSchemaBean range(String dp) {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        Map<String, SchemaBean> schema = bean == null ? null : bean.getSchemaMap();
        SchemaBean dpSchema = schema == null ? null : schema.get(dp);
        return dpSchema == null ? null : SchemaMapper.toValueSchema(dpSchema.getProperty());
    }

    @Override
    public boolean isSupportSleep() {
        return dps().containsKey(DP_SLEEP);
    }

    @Override
    public boolean isSleepOpen() {
        // Boolean.TRUE.equals gives false for a missing value or a value of another type instead
        // of throwing.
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
        // Sends the direction's position in PTZDirection as a string, so LEFT gives "2", the same
        // as direction.getDpValue().
        publish(DP_PTZ_CONTROL, String.valueOf(direction.ordinal()));
    }

    @Override
    public void stopPtz() {
        // Stopping publishes to a different data point from the one that starts the turn.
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
        // Only drops the device handle; the cached data points are read through the SDK and are
        // left as they are.
        device = null;
    }

    @Override
    public boolean isSupportChime() {
        return dps().containsKey(DP_CHIME);
    }

    @Override
    public Object getChimeValue() {
        return dps().get(DP_CHIME);
    }

    @Override
    public void setChimeValue(ChimeMode chimeMode) {
        // The outcome goes out as a CHIME_SIGNAL event with sub-action START rather than to a
        // caller's callback; a failure carries the SDK's code and message.
        publish(DP_CHIME, chimeMode.getDpValue(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                CameraEventSender.sendFailEvent(devId, CameraNotifyModel.ACTION.CHIME_SIGNAL,
                        CameraNotifyModel.SUB_ACTION.START, code, error, 0);
            }

            @Override
            public void onSuccess() {
                CameraEventSender.sendSuccessEvent(devId, CameraNotifyModel.ACTION.CHIME_SIGNAL,
                        CameraNotifyModel.SUB_ACTION.START, 0);
            }
        });
    }

    @Override
    public boolean isSupportChimeTime() {
        return dps().containsKey(DP_CHIME_TIME);
    }

    @Override
    public Object getChimeTimeValue() {
        return dps().get(DP_CHIME_TIME);
    }

    @Override
    public Object getChimeMaxRunTime() {
        // Without a schema for the chime time, the maximum is Integer.MAX_VALUE and the minimum
        // below is 0, so any run time lies inside them.
        ValueSchemaBean range = range(DP_CHIME_TIME);
        return range == null ? Integer.MAX_VALUE : range.getMax();
    }

    @Override
    public Object getChimeMinRunTime() {
        ValueSchemaBean range = range(DP_CHIME_TIME);
        return range == null ? 0 : range.getMin();
    }

    @Override
    public void setChimeTimeValue(int runTime) {
        // Published without a callback, so the outcome is not reported, and the value is not
        // compared with the schema range here.
        publish(DP_CHIME_TIME, runTime);
    }

    @Override
    public boolean isSupportStationStorageType() {
        return dps().containsKey(DP_STATION_STORAGE_TYPE);
    }

    @Override
    public Object getStationStorageType() {
        return dps().get(DP_STATION_STORAGE_TYPE);
    }

    @Override
    public boolean isSupportStationStorageCurSet() {
        return dps().containsKey(DP_STATION_STORAGE_CUR_SET);
    }

    @Override
    public Object getStationStorageCurSet() {
        return dps().get(DP_STATION_STORAGE_CUR_SET);
    }

    @Override
    public void setStationStorageCurSet(int storage, IResultCallback callback) {
        // Unlike the chime setters, this one passes the caller's callback straight to the SDK.
        publish(DP_STATION_STORAGE_CUR_SET, storage, callback);
    }

    /** The schema entry of the data point with this code; null without one. */
    private SchemaBean schemaByCode(String dpCode) {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        Map<String, SchemaBean> schema = bean == null ? null : bean.getSchemaMap();
        if (schema != null) {
            // Walks every schema entry, because the map is keyed by id, not code; the first entry
            // whose code matches is returned, and a null dpCode throws NullPointerException on
            // equals.
            for (SchemaBean dpSchema : schema.values()) {
                if (dpCode.equals(dpSchema.getCode())) {
                    return dpSchema;
                }
            }
        }
        return null;
    }

    @Override
    public boolean querySupportByDPCode(String dpCode) {
        SchemaBean dpSchema = schemaByCode(dpCode);
        // A code counts as supported only when the schema names it and the device has also
        // reported a value under its id.
        return dpSchema != null && dps().containsKey(dpSchema.getId());
    }

    @Override
    public <T> T queryValueByDPCode(String dpCode, Class<T> type) {
        SchemaBean dpSchema = schemaByCode(dpCode);
        Object value = dpSchema == null ? null : dps().get(dpSchema.getId());
        // A type mismatch gives null instead of a ClassCastException: a reported Integer 5 read as
        // Integer gives 5, and read as String gives null.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @Override
    public <T> T querySchemaPropertyByDPCode(String dpCode, Class<T> type) {
        SchemaBean dpSchema = schemaByCode(dpCode);
        // fastjson parses the property's JSON text straight into the given bean class.
        return dpSchema == null ? null : JSONObject.parseObject(dpSchema.getProperty(), type);
    }

    @Override
    public void publishDP(String dpCode, Object value, IPublishDpsCallback callback) {
        SchemaBean dpSchema = schemaByCode(dpCode);
        if (dpSchema == null) {
            // An unknown code fails at once, with the code itself in place of an error code, and
            // nothing is published.
            callback.onPublishDpsFail(dpCode, "the camera has no data point " + dpCode);
            return;
        }
        // Publishes under the schema's id and maps the SDK's IResultCallback onto the caller's
        // IPublishDpsCallback.
        publish(dpSchema.getId(), value, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onPublishDpsFail(code, error);
            }

            @Override
            public void onSuccess() {
                callback.onPublishDpsSuccess();
            }
        });
    }
}
