/*
 * Drives the preset point preview on top of the panel model. The constructor registers a device
 * listener, and onDestroy unregisters it before the panel model's teardown. Incoming data point
 * reports are turned into handler messages for the page. Outgoing commands are written as one-key
 * JSON data points. Support checks read the device bean's current data points.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.base.utils.MessageUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.devicecontrol.MqttIPCCameraDeviceManager;
import com.tuya.smart.camera.devicecontrol.mode.CameraFocus;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.presetpoint.contract.CameraPresetPointPreviewContract;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.Map;

/**
 * The preset point page's camera: the panel's session, sleep and PTZ, with the camera's focus and preset points as
 * data points. The camera's report of its PTZ state comes back as message 7200, its answer to a preset save (the
 * name, or "101" when it failed) as 7201. The PTZ data point is the one the panel's data point functions
 * publish; the tree names no focus or preset data point, so their ids are this build's own.
 */
public class CameraPresetPointModel extends CameraPanelModel implements CameraPresetPointPreviewContract.ICameraPresetPointPreviewModel {
    /**
     * These four ids are both published and looked up in the device's data points; changing one
     * changes both what is sent and what counts as supported.
     */
    static final String DP_PRESET_SET = "190";
    static final String DP_PRESET_GO = "191";
    static final String DP_FOCUS = "192";
    static final String DP_FOCUS_STOP = "193";

    private final ITuyaDevice device;

    public CameraPresetPointModel(Context context, String devId, SafeHandler handler) {
        super(context, handler, devId);
        device = TuyaHomeSdk.newDeviceInstance(devId);
        // Every data point report from the device reaches onDps. The other callbacks are left
        // empty, so status or removal changes produce no message.
        device.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String id, String dpStr) {
                onDps(dpStr);
            }

            @Override
            public void onRemoved(String id) {
            }

            @Override
            public void onStatusChanged(String id, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String id, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String id) {
            }
        });
    }

    /**
     * Returns with nothing sent when the report does not parse to a JSON object or no handler is
     * set. One report can carry both keys, and then both messages are sent, PTZ first. The value
     * is passed as a string in the message's object.
     */
    private void onDps(String dpStr) {
        JSONObject dps = JSONObject.parseObject(dpStr);
        if (dps == null || mHandler == null) {
            return;
        }
        if (dps.containsKey(MqttIPCCameraDeviceManager.DP_PTZ_CONTROL)) {
            mHandler.sendMessage(MessageUtil.getMessage(7200, 0, dps.getString(MqttIPCCameraDeviceManager.DP_PTZ_CONTROL)));
        }
        if (dps.containsKey(DP_PRESET_SET)) {
            mHandler.sendMessage(MessageUtil.getMessage(7201, 0, dps.getString(DP_PRESET_SET)));
        }
    }

    private Map<String, Object> dps() {
        // An empty map stands in when there is no device bean or it has no data points. Each
        // support and state check then answers false or 0 instead of failing.
        return mDeviceBean == null || mDeviceBean.getDps() == null ? java.util.Collections.<String, Object>emptyMap() : mDeviceBean.getDps();
    }

    /**
     * Wraps one data point in a JSON object; for example DP_PRESET_GO with id "3" is published as
     * {"191":"3"}. A null callback is passed, so the publish result is never reported back.
     */
    private void publish(String dp, Object value) {
        JSONObject dps = new JSONObject();
        dps.put(dp, value);
        device.publishDps(dps.toJSONString(), null);
    }

    @Override
    public boolean isShare() {
        // Boolean.TRUE.equals treats a null share flag as not shared.
        return mDeviceBean != null && Boolean.TRUE.equals(mDeviceBean.getIsShare());
    }

    @Override
    public boolean isDeviceSleep() {
        return isSleepOpen();
    }

    @Override
    public void enableDeviceSleep(boolean open) {
        enableSleep(open);
    }

    @Override
    public void startPlay() {
        startPreview();
    }

    @Override
    public void stopPlay() {
        stopPreview();
    }

    @Override
    public void generateMonitor(Object monitor) {
        generateCameraView(monitor);
    }

    @Override
    public boolean isSupportFocus() {
        return dps().containsKey(DP_FOCUS);
    }

    @Override
    public boolean isSupportStopFocus() {
        return dps().containsKey(DP_FOCUS_STOP);
    }

    @Override
    public void setFocus(CameraFocus focus) {
        publish(DP_FOCUS, focus.getDpValue());
    }

    @Override
    public void stopFocus() {
        publish(DP_FOCUS_STOP, true);
    }

    @Override
    public int getPresetPointState() {
        // Reports 1 when the device's data points hold the preset save id and 0 otherwise; the
        // value stored under it is not read.
        return dps().containsKey(DP_PRESET_SET) ? 1 : 0;
    }

    @Override
    public void goToPresetPoint(String id) {
        publish(DP_PRESET_GO, id);
    }

    @Override
    public void savePresetPoint(String name) {
        publish(DP_PRESET_SET, name);
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps reports from reaching the handler while the panel model tears
        // down.
        device.unRegisterDevListener();
        super.onDestroy();
    }
}
