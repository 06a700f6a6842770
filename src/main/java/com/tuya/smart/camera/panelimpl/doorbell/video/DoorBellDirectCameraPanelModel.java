/*
 * Drives a doorbell camera for its panel along three paths. A P2P session handles preview, sound
 * and talk. An MQTT device manager publishes and reads data points by code. A device listener's
 * onDpUpdate forwards the unlock-related data points onto LiveData channels. Camera calls take
 * success and failure callbacks and report failure at once when no session exists, and the playing
 * and talking flags change only after the camera confirms. Lock state comes from a separate
 * manager made for the bound lock's own device, and onDestroy releases the manager, the listener
 * and the session.
 */
package com.tuya.smart.camera.panelimpl.doorbell.video;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.devicecontrol.MqttIPCCameraDeviceManager;
import com.tuya.smart.camera.devicecontrol.operate.IPublishDpsCallback;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.panel.api.base.basemvp.BaseModel;
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellDirectCameraPanelModel;
import com.tuya.smart.ipc.panel.api.doorbell.bean.AudioBean;
import com.tuya.smart.ipc.panel.api.doorbell.bean.CameraLockBean;
import com.tuya.smart.ipc.panel.api.doorbell.bean.VoiceTypeBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The doorbell's direct camera: picture, sound and talk over its P2P session; voice, answers and remote unlock
 * through its data points, whose changes come out on channels "4110" (unlock request), "4111" (unlock result),
 * "4112" (lock state), "4113" (Bluetooth unlock result) and "4115" (supported locks); and the door lock bound to it.
 */
public class DoorBellDirectCameraPanelModel extends BaseModel implements IDoorBellDirectCameraPanelModel, IDevListener {
    /**
     * Passed to the P2P factory and reported by getSdkProvider, so the panel and this model use
     * the same provider.
     */
    private static final int SDK_PROVIDER = 2;
    /**
     * Data point codes: the MQTT manager addresses data points by these codes, while onDpUpdate
     * needs their ids from the schema.
     */
    private static final String DP_VOICE = "doorbell_voice_type";
    private static final String DP_REPLY = "doorbell_reply";
    private static final String DP_REPLY_LIST = "doorbell_reply_list";
    private static final String DP_BIND_LOCK = "bind_lock";
    private static final String DP_UNLOCK_OPEN = "remote_unlock_open";
    private static final String DP_UNLOCK_REQUEST = "remote_unlock_request";
    private static final String DP_UNLOCK_RESULT = "remote_unlock_result";
    private static final String DP_LOCK_MONITOR = "lock_monitor";
    private static final String DP_BLE_UNLOCK_RESULT = "ble_unlock_result";
    private static final String DP_UNLOCK_SUPPORT = "unlock_support";
    private static final String DP_LOCK_STATUS = "lock_status";
    /**
     * Pairs of {data point code, channel key} that onDpUpdate walks to forward changes.
     */
    private static final String[][] CHANNELS = {{DP_UNLOCK_REQUEST, "4110"}, {DP_UNLOCK_RESULT, "4111"},
            {DP_LOCK_MONITOR, "4112"}, {DP_BLE_UNLOCK_RESULT, "4113"}, {DP_UNLOCK_SUPPORT, "4115"}};

    private static final String TAG = "DoorBellDirectCameraPanelModel";

    private final String devId;
    private final ITuyaMqttCameraDeviceManager mqtt;
    /**
     * Null when the device was unknown at construction and again after onDestroy; every camera
     * call checks it.
     */
    private ITuyaSmartCameraP2P<Object> camera;
    private ITuyaDevice device;
    /**
     * Set only in a successful step's callback and cleared by disconnect, so they follow what the
     * camera confirmed rather than what was asked.
     */
    private boolean playing;
    private boolean talking;
    /**
     * Refilled by accessLockSupport and returned as is by getLockModel; changeLockStatus updates
     * its entries.
     */
    private final List<CameraLockBean> locks = new ArrayList<>();

    public DoorBellDirectCameraPanelModel(String devId) {
        this.devId = devId;
        mqtt = new MqttIPCCameraDeviceManager(devId, TAG);
        // Without a known device bean, neither the session nor the listener is made, so camera
        // calls fail at once and no data point updates arrive.
        if (getDevice() != null) {
            camera = TuyaSmartCameraP2PFactory.generateTuyaSmartCamera(SDK_PROVIDER);
            device = TuyaHomeSdk.newDeviceInstance(devId);
            device.registerDevListener(this);
        }
    }

    private DeviceBean getDevice() {
        return devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    /**
     * Scans the schema for the entry with this code and returns its id; for example, an entry {id
     * "150", code "lock_monitor"} gives "150". A null device, no schema or no match gives null.
     */
    private static String dpId(DeviceBean device, String code) {
        Map<String, SchemaBean> schema = device == null ? null : device.getSchemaMap();
        if (schema != null) {
            for (SchemaBean bean : schema.values()) {
                if (code.equals(bean.getCode())) {
                    return bean.getId();
                }
            }
        }
        return null;
    }

    /** Sends one data point by code to a device; a device without it fails at once. */
    private static void publish(ITuyaMqttCameraDeviceManager target, String code, Object value, Function0<Unit> success, Function0<Unit> failure) {
        // Both results go through invoke, so callers may pass null for either.
        target.publishDP(code, value, new IPublishDpsCallback() {
            @Override
            public void onPublishDpsSuccess() {
                invoke(success);
            }

            @Override
            public void onPublishDpsFail(String code, String error) {
                invoke(failure);
            }
        });
    }

    private static void invoke(Function0<Unit> callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    /** A camera step whose answer goes to the callbacks, after the state is set on success. */
    private OperationDelegateCallBack step(Runnable onSuccess, Function0<Unit> success, Function0<Unit> failure) {
        return new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The state change runs before the caller's success callback, so that callback
                // already sees isPlaying or isTalking updated.
                if (onSuccess != null) {
                    onSuccess.run();
                }
                invoke(success);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                invoke(failure);
            }
        };
    }

    @Override
    public boolean inOnline() {
        DeviceBean device = getDevice();
        return device != null && device.getIsOnline();
    }

    @Override
    public int getSdkProvider() {
        return SDK_PROVIDER;
    }

    @Override
    public boolean isConnect() {
        // Reports the session's isConnecting rather than a flag of its own.
        return camera != null && camera.isConnecting();
    }

    @Override
    public void connect(Function0<Unit> success, Function0<Unit> failure) {
        if (camera == null) {
            invoke(failure);
            return;
        }
        camera.connect(devId, step(null, success, failure));
    }

    @Override
    public void disconnect() {
        // The flags are reset even with no session or no open connection; disconnect is given no
        // callback.
        if (camera != null && camera.isConnecting()) {
            camera.disconnect(null);
        }
        playing = false;
        talking = false;
    }

    @Override
    public void generateMonitor(Object output) {
        // Binds the camera's picture to the given view object; with no session the call does
        // nothing.
        if (camera != null) {
            camera.generateCameraView(output);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void startPlay(Function0<Unit> success, Function0<Unit> failure) {
        if (camera == null) {
            invoke(failure);
            return;
        }
        camera.startPreview(step(() -> playing = true, success, failure));
    }

    @Override
    public void stopPlay(Function0<Unit> success, Function0<Unit> failure) {
        if (camera == null) {
            invoke(failure);
            return;
        }
        camera.stopPreview(step(() -> playing = false, success, failure));
    }

    @Override
    public boolean isTalking() {
        return talking;
    }

    @Override
    public void startTalk(Function0<Unit> success, Function0<Unit> failure) {
        if (camera == null) {
            invoke(failure);
            return;
        }
        camera.startAudioTalk(step(() -> talking = true, success, failure));
    }

    @Override
    public void stopTalk(Function0<Unit> success, Function0<Unit> failure) {
        if (camera == null) {
            invoke(failure);
            return;
        }
        camera.stopAudioTalk(step(() -> talking = false, success, failure));
    }

    @Override
    public void startPlaySound(Function0<Unit> success, Function0<Unit> failure) {
        setMute(0, success, failure);
    }

    @Override
    public void stopPlaySound(Function0<Unit> success, Function0<Unit> failure) {
        setMute(1, success, failure);
    }

    /**
     * startPlaySound passes 0 and stopPlaySound passes 1; the first argument to the session is
     * null here.
     */
    private void setMute(int mute, Function0<Unit> success, Function0<Unit> failure) {
        if (camera == null) {
            invoke(failure);
            return;
        }
        camera.setMute(null, mute, step(null, success, failure));
    }

    @Override
    public void changeVoice(VoiceTypeBean model) {
        // Published with no callbacks, so the panel hears nothing of success or failure.
        publish(mqtt, DP_VOICE, model.getType(), null, null);
    }

    @Override
    public boolean isSupportReply() {
        return mqtt.querySupportByDPCode(DP_REPLY);
    }

    /** The answers the doorbell keeps, a JSON list of {id, name} in its data point. */
    @Override
    public void getReplyData(Function2<Boolean, List<AudioBean>, Unit> callback) {
        // The stored value is turned into a string and parsed as a JSON array of AudioBean; an
        // absent value yields (false, empty list).
        Object list = mqtt.queryValueByDPCode(DP_REPLY_LIST, Object.class);
        List<AudioBean> audios = list == null ? null : JSONArray.parseArray(String.valueOf(list), AudioBean.class);
        callback.invoke(audios != null, audios == null ? Collections.emptyList() : audios);
    }

    @Override
    public void replyVoice(String reply, Function0<Unit> success, Function0<Unit> failure) {
        publish(mqtt, DP_REPLY, reply, success, failure);
    }

    @Override
    public void getBindList(Function1<String, Unit> success, Function0<Unit> failure) {
        // Reads the doorbell's own bound-lock data point; its value, as text, is the lock's device
        // id.
        Object lockId = mqtt.queryValueByDPCode(DP_BIND_LOCK, Object.class);
        if (lockId == null) {
            invoke(failure);
        } else {
            success.invoke(String.valueOf(lockId));
        }
    }

    /** The locks the doorbell opens: the one bound to it, with its name and state from the home. */
    @Override
    public void accessLockSupport(Function0<Unit> callback) {
        // Cleared first, so a repeated call does not add the lock twice; the list ends with one
        // lock or none.
        locks.clear();
        Object lockId = mqtt.queryValueByDPCode(DP_BIND_LOCK, Object.class);
        DeviceBean lock = lockId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(String.valueOf(lockId));
        if (lock != null) {
            CameraLockBean bean = new CameraLockBean();
            bean.setNodeId(lock.getDevId());
            bean.setName(lock.getName());
            // A manager made just for the lock's own device, read once and destroyed at once.
            ITuyaMqttCameraDeviceManager lockMqtt = new MqttIPCCameraDeviceManager(lock.getDevId(), TAG);
            // Only a stored true gives status true; a missing value counts as false.
            bean.setStatus(Boolean.TRUE.equals(lockMqtt.queryValueByDPCode(DP_LOCK_STATUS, Boolean.class)));
            lockMqtt.onDestroy();
            locks.add(bean);
        }
        invoke(callback);
    }

    @Override
    public List<CameraLockBean> getLockModel() {
        return locks;
    }

    @Override
    public void changeLockStatus(String nodeId, boolean status, Function0<Unit> success, Function0<Unit> failure) {
        // One manager per call, destroyed in whichever callback comes; the cached lock entries
        // change only on success, so getLockModel keeps the old status after a failure.
        ITuyaMqttCameraDeviceManager lockMqtt = new MqttIPCCameraDeviceManager(nodeId, TAG);
        publish(lockMqtt, DP_LOCK_STATUS, status, () -> {
            lockMqtt.onDestroy();
            for (CameraLockBean lock : locks) {
                if (lock.getNodeId().equals(nodeId)) {
                    lock.setStatus(status);
                }
            }
            // The callbacks are Function0<Unit>, so each must return Unit after calling the
            // caller's own callback.
            return invokeAndUnit(success);
        }, () -> {
            lockMqtt.onDestroy();
            return invokeAndUnit(failure);
        });
    }

    private static Unit invokeAndUnit(Function0<Unit> callback) {
        invoke(callback);
        return Unit.INSTANCE;
    }

    @Override
    public boolean isSupportRemoteUnlockRequest() {
        return mqtt.querySupportByDPCode(DP_UNLOCK_REQUEST);
    }

    @Override
    public boolean isSupportRemoteUnlockResult() {
        return mqtt.querySupportByDPCode(DP_UNLOCK_RESULT);
    }

    @Override
    public boolean isSupportRemoteUnlockMonitor() {
        return mqtt.querySupportByDPCode(DP_LOCK_MONITOR);
    }

    @Override
    public boolean isSupportRemoteUnlockBluetooth() {
        return mqtt.querySupportByDPCode(DP_BLE_UNLOCK_RESULT);
    }

    /** Asks the doorbell to open the lock of this id. */
    @Override
    public void openDoorRequest(String lockId, Function1<Boolean, Unit> success, Function0<Unit> failure) {
        // The success callback is always given true; failure is called when the publish fails.
        publish(mqtt, DP_UNLOCK_OPEN, lockId, () -> success.invoke(true), failure);
    }

    @Override
    public void sendRemoteUnlockCloseRequest() {
        // Fire and forget, like changeVoice.
        publish(mqtt, DP_UNLOCK_REQUEST, 0, null, null);
    }

    @Override
    public void onPause() {
        // Only the session's camera listener is removed; the connection and the flags stay as they
        // are.
        if (camera != null) {
            camera.removeOnP2PCameraListener();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // device and camera are cleared after release, so a later call on the model takes the null
        // paths and fails at once instead of using a destroyed object.
        mqtt.onDestroy();
        if (device != null) {
            device.unRegisterDevListener();
            device.onDestroy();
            device = null;
        }
        if (camera != null) {
            camera.destroyP2P();
            camera = null;
        }
    }

    /** Each changed unlock data point goes out on its channel. */
    @Override
    @SuppressWarnings("unchecked")
    public void onDpUpdate(String devId, String dpStr) {
        // The update is keyed by data point id, so each channel's code is first resolved against
        // the current schema. Only ids present in this update are posted, and postValue allows the
        // call to come from any thread.
        JSONObject dps = JSON.parseObject(dpStr);
        DeviceBean device = getDevice();
        for (String[] channel : CHANNELS) {
            String id = dpId(device, channel[0]);
            if (id != null && dps.containsKey(id)) {
                ((MutableLiveData<Object>) (LiveData<?>) getLiveData(channel[1])).postValue(dps.get(id));
            }
        }
    }

    /**
     * Only data point changes matter here; removal, status and info updates are ignored.
     */
    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }
}
