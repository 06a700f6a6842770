/*
 * Connects the app-facing local hardware API to one shared service container
 * (SharedInstanceHolder.instance). It starts and stops that container and registers itself there
 * as response, find, device and lifecycle listener, then passes the container's events on to the
 * app's listeners. Control requests pick a request builder or payload format from the device's
 * protocol version, send through the container and report a log event. Incoming frames are sorted
 * by frame type: data point frames are parsed per protocol version and given to dpMessageListener
 * as device or sub-device data, and other frames go raw to responseListener. Events reach this
 * manager only after startService has registered it.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.hardware.bean.HResponse;
import com.tuya.sdk.hardware.enums.FrameTypeEnum;
import com.tuya.sdk.hardwareprotocol.bean.HDpResponse;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.TuyaNetworkApi;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.interior.hardware.IDevResponseWithoutDpDataListener;
import com.tuya.smart.interior.hardware.IDeviceHardwareConfigListener;
import com.tuya.smart.interior.hardware.IDeviceHardwareFindListener;
import com.tuya.smart.interior.hardware.ILocalDpMessageRespListener;
import com.tuya.smart.interior.hardware.ILocalOnlineStatusListener;
import com.tuya.smart.interior.hardware.ITuyaHardware;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.sdk.constant.ServiceNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.ControlParams;
import unnamed.NormalControlParams;

/**
 * @description: local hardware
 */
public class LocalHardwareManager implements HgwFindCallback, DeviceResponseCallback, HgwEventListener
        , HgwDeviceListener, HgwLifecycleListener, ITuyaHardware {

    /**
     * Set once startService has registered this manager with the container and cleared by
     * stopService, so repeated starts do not register it twice.
     */
    public volatile boolean serviceRunning = false;
    /**
     * Receives frames that are neither data point frames nor ignored types, with the frame type, a
     * success flag and the payload.
     */
    public IDevResponseWithoutDpDataListener responseListener;
    //online status
    public ILocalOnlineStatusListener localOnlineStatusListener;
    //device find
    public List<IDeviceHardwareFindListener> findListeners;
    /**
     * Fair lock: writes to findListeners take the write lock, and onFind copies the list under the
     * read lock.
     */
    public ReentrantReadWriteLock findLock = new ReentrantReadWriteLock(true);
    public List<IDeviceHardwareConfigListener> configListeners;
    /**
     * Beyond receiving data points, this listener supplies each device's local key and protocol
     * version, which onDevResponse needs to decrypt and parse frames.
     */
    public ILocalDpMessageRespListener dpMessageListener;
    public ReentrantReadWriteLock configLock = new ReentrantReadWriteLock(true);

    public LocalHardwareManager() {
        this.configListeners = new ArrayList<>();
        this.findListeners = new ArrayList<>();
    }

    /**
     * Starts the container without registering this manager, so no find, response or device
     * callbacks arrive here.
     */
    @Override
    public void justStartService(Context context) {
        SharedInstanceHolder.instance.start(context);
    }

    /**
     * Stops only the transfer service and polling: listeners, registrations and serviceRunning are
     * left as they are.
     */
    @Override
    public void justStopService(Context context) {
        HgwServiceContainer container = SharedInstanceHolder.instance;
        GwTransferModel transferModel = container.transferModel;
        L.d("GwTransferModel", "stopService");
        transferModel.stopService(context);
        transferModel.connected = false;
        container.pollingController.stop(context);
    }

    @Override
    public void startService(Context context) {
        // The service notification and its id are copied into NotificationConfig before the
        // container starts, so they are already in place when start runs.
        NotificationConfig instance = NotificationConfig.instance;
        int notificationId = ServiceNotification.getInstance().getNotificationId();
        instance.notification = ServiceNotification.getInstance().getNotification();
        instance.notificationId = notificationId;
        SharedInstanceHolder.instance.start(context);
        // A repeated call only restarts the container; the registrations below run once until
        // stopService resets the flag.
        if (!serviceRunning) {
            SharedInstanceHolder.instance.addDeviceResponseCallback(this);
            HgwServiceContainer container = SharedInstanceHolder.instance;
            container.transferModel.deviceListener = this;
            container.addFindCallback(this);
            GwTransferModel transferModel = SharedInstanceHolder.instance.transferModel;
            // The contains check keeps this manager from being added twice as a lifecycle
            // listener.
            if (!transferModel.lifecycleListeners.contains(this)) {
                transferModel.lifecycleListeners.add(this);
            }
            HgwPollingController pollingController = SharedInstanceHolder.instance.pollingController;
            // Hands this manager to the polling controller's handler as a message with what 6 and
            // this object as obj, so that step runs on the handler's thread rather than the
            // caller's.
            Message message = Message.obtain();
            message.obj = this;
            message.what = 6;
            pollingController.handler.sendMessage(message);
            serviceRunning = true;
        }
    }

    @Override
    public void stopService(Context context) {
        // Undoes startService: stops the container, removes this manager from the response, find
        // and lifecycle lists, and drops every app listener.
        SharedInstanceHolder.instance.stop(context);
        SharedInstanceHolder.instance.transferModel.responseCallbacks.remove(this);
        SharedInstanceHolder.instance.removeFindCallback(this);
        SharedInstanceHolder.instance.transferModel.lifecycleListeners.remove(this);
        serviceRunning = false;
        // The isEmpty test is a cheap pre-check; the clear itself runs under the write lock.
        if (!findListeners.isEmpty()) {
            try {
                findLock.writeLock().lock();
                findListeners.clear();
            } finally {
                findLock.writeLock().unlock();
            }
        }
        if (!configListeners.isEmpty()) {
            try {
                configLock.writeLock().lock();
                configListeners.clear();
            } finally {
                configLock.writeLock().unlock();
            }
        }
        dpMessageListener = null;
        responseListener = null;
    }

    @Override
    public void control(ControlParams params, final IResultCallback callback) {
        // begin is when the control began: the send's cost is measured from it.
        final long begin = SystemClock.elapsedRealtime();
        String devId = params.getDevId();
        final int type = params.getType();
        // StorageInfo carries the request's fields to the builder; md5 holds the protocol version
        // (lpv), and that value chooses the builder below.
        StorageInfo storageInfo = new StorageInfo();
        storageInfo.data = params.getData();
        storageInfo.name = devId;
        storageInfo.code = type;
        storageInfo.status = params.getStatus();
        storageInfo.url = params.getUrl();
        storageInfo.md5 = params.getLpv();
        storageInfo.timestamp = params.getTimestamp();
        storageInfo.type = params.getDataType();
        storageInfo.version = params.getVersion();
        final String finalDevId = devId;
        DeviceRequest requestBuilder;
        // On success the builder's HRequest bytes are sent through the container and a control log
        // event is reported; a build error goes straight to the caller and is not logged.
        RequestCallback requestCallback = new ControlSendCallback(this, devId, params.getStatus(), begin, callback) {
            @Override
            public void onSuccess(Object requestData) {
                HRequest hRequest = (HRequest) requestData;
                byte[] data = hRequest.getData();
                // The payload is turned into a String only when logging is enabled.
                if (L.getLogStatus()) {
                    L.d("TuyaHardwareManager", new String(data));
                }
                L.i("TuyaHardwareManager", "local control send");
                // The send's result reaches the caller's callback through RawControlMessage, which
                // first reports the send's cost.
                LocalHardwareManager.this.control(finalDevId, type, data, new RawControlMessage(this, data));
                reportControlLog(LocalHardwareManager.this, finalDevId, type, params.getLpv());
            }

            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        };
        // The checks run from the newest version down and the first to pass wins: an lpv accepted
        // by the 3.2 check but not the 3.4 one gets EncryptedRequestBuilder. Versions 3.1 and
        // exactly "1.1" share ProtocolV31Control, and any other value falls to the 1.0 builder.
        if (TuyaUtil.checkHgwVersion(storageInfo.md5, 3.4f)) {
            requestBuilder = new JsonProtocolRequest(storageInfo);
            L.d("LocalControlManager", "version_3_4");
        } else if (TuyaUtil.checkHgwVersion(storageInfo.md5, 3.2f)) {
            L.d("LocalControlManager", "version_3_2");
            requestBuilder = new EncryptedRequestBuilder(storageInfo);
        } else if (TuyaUtil.checkHgwVersion(storageInfo.md5, 3.1f)) {
            L.d("LocalControlManager", "version_3_1");
            requestBuilder = new ProtocolV31Control(storageInfo);
        } else if (TuyaUtil.isHgwVersionEquals(storageInfo.md5, "1.1")) {
            L.d("LocalControlManager", "version_1_1");
            requestBuilder = new ProtocolV31Control(storageInfo);
        } else {
            L.d("LocalControlManager", "version_1_0");
            requestBuilder = new ProtocolV10Control(storageInfo);
        }
        requestBuilder.send(requestCallback);
    }

    @Override
    @Deprecated
    public void normalControl(NormalControlParams normalControlParams, IResultCallback callback) {
        // WriteMapNullValue keeps keys whose value is null in the JSON, so they are sent as null
        // rather than dropped.
        String json = JSONObject.toJSONString(normalControlParams.getData(), SerializerFeature.WriteMapNullValue);
        L.d("TuyaHardwareManager", json);
        byte[] payload;
        // The 3.4 check comes first, so a version that passes both checks is sent as plain JSON.
        // Only versions passing 3.3 but not 3.4 are AES-encrypted with the device's local key;
        // older ones also get plain JSON bytes.
        if (TuyaUtil.checkHgwVersion(normalControlParams.getLpv(), 3.4f)) {
            payload = json.getBytes();
        } else if (TuyaUtil.checkHgwVersion(normalControlParams.getLpv(), 3.3f)) {
            payload = TuyaNetworkApi.encryptAesData(json, normalControlParams.getLocalKey());
        } else {
            payload = json.getBytes();
        }
        String devId = normalControlParams.getDevId();
        int type = normalControlParams.getType();
        L.d("LocalControlNormal", "localControlNormal");
        // Only the HRequest's data is used for the send; devId and type are passed to sendControl
        // again.
        HRequest hRequest = new HRequest();
        hRequest.setDevId(devId);
        hRequest.setType(type);
        hRequest.setData(payload);
        L.i("TuyaHardwareManager", "local control normal send");
        SharedInstanceHolder.instance.sendControl(normalControlParams.getDevId(), normalControlParams.getType(),
                hRequest.getData(), new LocalControlCallback(LocalHardwareManager.this, callback));
        reportControlLog(LocalHardwareManager.this, normalControlParams.getDevId(), normalControlParams.getType(), normalControlParams.getLpv());
    }

    @Override
    public void setDevLocalOnlineStatusListener(ILocalOnlineStatusListener listener) {
        this.localOnlineStatusListener = listener;
    }

    @Override
    public void setDevResponseWithoutDpDataListener(IDevResponseWithoutDpDataListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public List<HgwBean> queryDev() {
        return SharedInstanceHolder.instance.queryDev();
    }

    /**
     * Does nothing when the polling controller has no monitor service; any exception from the
     * removal is printed and ignored.
     */
    public void removeHgwFromMonitorService(String devId) {
        HgwPollingController pollingController = SharedInstanceHolder.instance.pollingController;
        if (pollingController.monitorService != null) {
            try {
                pollingController.monitorService.removeGwBean(devId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addHgw(HgwBean listHgwBean, String homeUUID) {
        HgwServiceContainer container = SharedInstanceHolder.instance;
        // The home UUID is passed on only for gateways whose version passes the 3.4 check; all
        // others register with null.
        if (TuyaUtil.checkHgwVersion(listHgwBean.getVersion(), 3.4f)) {
            container.transferModel.registerHgw(listHgwBean, homeUUID);
        } else {
            container.transferModel.registerHgw(listHgwBean, null);
        }
    }

    @Override
    public void addHgw(HgwBean listHgwBean) {
        SharedInstanceHolder.instance.transferModel.registerHgw(listHgwBean, null);
    }

    @Override
    public void deleteDev(String devId) {
        // An empty id is logged and ignored. While the transfer model is disconnected the delete
        // is only logged and dropped, never queued for later.
        if (TextUtils.isEmpty(devId)) {
            L.e("TuyaHardwareManager", "devId: ==null");
            return;
        }
        GwTransferModel transferModel = SharedInstanceHolder.instance.transferModel;
        if (!transferModel.connected) {
            L.d("GwTransferModel", "service disconnected");
        } else {
            L.d("GwTransferModel", "deleteDev: " + devId);
            // The delete runs as a GwDeleteTask on the shared executor, not on the caller's
            // thread.
            TuyaExecutor.getInstance().excutorDiscardOldestPolicy(new GwDeleteTask(transferModel, devId));
        }
    }

    @Override
    public HgwBean getDevId(String idAddress) {
        HgwBeanManager hgwBeanManager = HgwBeanManager.getInstance();
        // Looks up the cached bean by the given address key; a null key returns null without
        // touching the map.
        return idAddress != null ? hgwBeanManager.hgwBeans.get(idAddress) : null;
    }

    @Override
    public void putHgwBean(String mac, HgwBean listHgwBean) {
        HgwBeanManager hgwBeanManager = HgwBeanManager.getInstance();
        // Writes lock the bean manager, and an empty mac is ignored so no bean is stored under an
        // empty key.
        synchronized (hgwBeanManager) {
            if (!TextUtils.isEmpty(mac)) {
                hgwBeanManager.hgwBeans.put(mac, listHgwBean);
            }
        }
    }

    @Override
    public void removeHgwBean(String macOrIdAddress) {
        HgwBeanManager hgwBeanManager = HgwBeanManager.getInstance();
        synchronized (hgwBeanManager) {
            L.d("TuyaHgwBeanCacheManager", "removeHgwBean devId: " + macOrIdAddress);
            hgwBeanManager.hgwBeans.remove(macOrIdAddress);
        }
    }

    @Override
    public void setDevDpMessageListener(ILocalDpMessageRespListener listener) {
        this.dpMessageListener = listener;
    }

    @Override
    public void registerDevConfigListener(IDeviceHardwareConfigListener listener) {
        // A listener that is already registered is not added again; the add itself runs under the
        // write lock.
        if (!configListeners.contains(listener)) {
            try {
                configLock.writeLock().lock();
                configListeners.add(listener);
            } finally {
                configLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void unRegisterDevConfigListener(IDeviceHardwareConfigListener listener) {
        if (configListeners.contains(listener)) {
            try {
                configLock.writeLock().lock();
                configListeners.remove(listener);
            } finally {
                configLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void registerDevFindListener(IDeviceHardwareFindListener listener) {
        if (!findListeners.contains(listener)) {
            try {
                findLock.writeLock().lock();
                findListeners.add(listener);
            } finally {
                findLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void unRegisterDevFindListener(IDeviceHardwareFindListener listener) {
        if (findListeners.contains(listener)) {
            try {
                findLock.writeLock().lock();
                findListeners.remove(listener);
            } finally {
                findLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void onResult(String gwId) {
        // Listeners run on a copy taken under the read lock, so a listener may register or
        // unregister on this thread without blocking on the write lock.
        if (!configListeners.isEmpty()) {
            List<IDeviceHardwareConfigListener> listeners;
            try {
                configLock.readLock().lock();
                listeners = new ArrayList<>(configListeners);
            } finally {
                configLock.readLock().unlock();
            }
            for (IDeviceHardwareConfigListener listener : listeners) {
                listener.onDevConfigResult(gwId);
            }
        }
    }

    @Override
    public void onFind(List<HgwBean> mgwbean) {
        // The isEmpty pre-check skips taking the lock and copying the list when no one listens.
        if (!findListeners.isEmpty()) {
            List<IDeviceHardwareFindListener> listeners;
            try {
                findLock.readLock().lock();
                listeners = new ArrayList<>(findListeners);
            } finally {
                findLock.readLock().unlock();
            }
            for (IDeviceHardwareFindListener listener : listeners) {
                listener.onFind(mgwbean);
            }
        }
    }

    @Override
    public void onDevResponse(final HResponse hResponse) {
        try {
            // Every frame except heartbeats is reported to the hardware log before being
            // dispatched.
            FrameTypeEnum frameTypeEnum = FrameTypeEnum.to(hResponse.getType());
            if (frameTypeEnum != FrameTypeEnum.HEART_BEAT) {
                reportResponseLog(hResponse);
            }
            int ordinal = frameTypeEnum.ordinal();
            // frame types with ordinal 11 and 16 carry dp data and are handled below
            if (ordinal != 16) {
                switch (ordinal) {
                    case 9:
                        // Frames with ordinal 9 go to the per-version parsers in handleDpResponse;
                        // ordinal 10 frames are dropped without any callback.
                        handleDpResponse(hResponse);
                        return;
                    case 10:
                        return;
                    case 11:
                        break;
                    default:
                        // Every other frame type goes to responseListener if set, with the success
                        // flag true only for code 0.
                        if (responseListener != null) {
                            // For versions passing the 3.3 check, the payload is AES-decrypted
                            // with the local key from dpMessageListener before it is passed on;
                            // otherwise the raw bytes are passed.
                            if (TuyaUtil.checkHgwVersion(hResponse.getVersion(), 3.3f)) {
                                String devKey = dpMessageListener.getLocalKey(hResponse.getDevId());
                                byte[] data = TuyaNetworkApi.parseAesData(hResponse.getDataBinary(), devKey);
                                responseListener.onResponse(hResponse.getDevId(), hResponse.getType(), hResponse.getCode() == 0, data);
                                return;
                            }
                            responseListener.onResponse(hResponse.getDevId(), hResponse.getType(), hResponse.getCode() == 0, hResponse.getDataBinary());
                        }
                        return;
                }
            }
            // From here the frame is a data point frame (ordinal 11 or 16). It needs
            // dpMessageListener, and a non-zero code turns into error "11005" instead of data.
            if (dpMessageListener == null) {
                return;
            }
            if (hResponse.getCode() != 0) {
                dpMessageListener.onLocalDpReceivedError(hResponse.getDevId(), "11005", "hResponse return code != 0");
                return;
            }
            // The version here comes from dpMessageListener.getLpv for the device, not from the
            // frame's own version as in the default branch above.
            String hgwVersion = dpMessageListener.getLpv(hResponse.getDevId());
            if (TuyaUtil.checkHgwVersion(hgwVersion, 3.4f)) {
                // In a DP_QUERY_NEW answer, a cid that is non-empty and differs from devId marks
                // sub-device data; otherwise, and for every other 3.4 frame type, the data points
                // are the gateway's own.
                if (frameTypeEnum == FrameTypeEnum.DP_QUERY_NEW) {
                    HDpResponse control = JSONObject.parseObject(hResponse.getDataBinary(), HDpResponse.class);
                    if (control != null && !TextUtils.equals(control.getCid(), hResponse.getDevId()) && !TextUtils.isEmpty(control.getCid())) {
                        L.d("TuyaHardwareManager", "code: 0: " + control.getDps());
                        dpMessageListener.onLocalDpSubDeviceReceivedSuccess(hResponse.getDevId(), control.getCid(), control.getCtype(), control.getDps(), control.getT());
                    } else if (control != null) {
                        L.d("TuyaHardwareManager", "code: 0: " + control.getDps());
                        dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(), control.getDps(), control.getT());
                    }
                } else {
                    HDpResponse control = JSONObject.parseObject(hResponse.getDataBinary(), HDpResponse.class);
                    if (control != null) {
                        L.d("TuyaHardwareManager", "code: 0: " + control.getDps());
                        dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(), control.getDps(), control.getT());
                    }
                }
            } else if (TuyaUtil.checkHgwVersion(hgwVersion, 3.3f)) {
                // Same sub-device rule as for 3.4, but the payload is first AES-decrypted with the
                // device's local key.
                String devKey = dpMessageListener.getLocalKey(hResponse.getDevId());
                byte[] data = TuyaNetworkApi.parseAesData(hResponse.getDataBinary(), devKey);
                if (frameTypeEnum == FrameTypeEnum.DP_QUERY_NEW) {
                    HDpResponse hDpResponse = JSONObject.parseObject(data, HDpResponse.class);
                    if (hDpResponse != null && !TextUtils.equals(hDpResponse.getCid(), hResponse.getDevId()) && !TextUtils.isEmpty(hDpResponse.getCid())) {
                        L.d("TuyaHardwareManager", "code: 0: " + hDpResponse.getDps());
                        dpMessageListener.onLocalDpSubDeviceReceivedSuccess(hResponse.getDevId(), hDpResponse.getCid(), hDpResponse.getCtype(), hDpResponse.getDps(), hDpResponse.getT());
                    } else if (hDpResponse != null) {
                        L.d("TuyaHardwareManager", "code: 0: " + hDpResponse.getDps());
                        dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(), hDpResponse.getDps(), hDpResponse.getT());
                    }
                } else {
                    HDpResponse hDpResponse = JSONObject.parseObject(data, HDpResponse.class);
                    if (hDpResponse != null) {
                        L.d("TuyaHardwareManager", "code: 0: " + hDpResponse.getDps());
                        dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(), hDpResponse.getDps(), hDpResponse.getT());
                    }
                }
            } else {
                // Older versions send plain JSON, and the sub-device rule applies to every data
                // point frame type, not only DP_QUERY_NEW.
                HDpResponse hDpResponse = JSONObject.parseObject(hResponse.getDataBinary(), HDpResponse.class);
                if (hDpResponse != null) {
                    L.d("TuyaHardwareManager", "code: 0: " + hDpResponse.getDps());
                    if (!TextUtils.equals(hDpResponse.getCid(), hResponse.getDevId()) && !TextUtils.isEmpty(hDpResponse.getCid())) {
                        dpMessageListener.onLocalDpSubDeviceReceivedSuccess(hResponse.getDevId(), hDpResponse.getCid(), hDpResponse.getCtype(), hDpResponse.getDps(), hDpResponse.getT());
                    } else {
                        dpMessageListener.onLocalDpReceivedSuccess(hResponse.getDevId(), hDpResponse.getDps(), hDpResponse.getT());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while decoding, decrypting or parsing is logged here and the frame is
            // dropped, so no listener hears about it.
            L.e("TuyaHardwareManager", "hardware response error", e);
        }
    }

    /**
     * Used by control's success path; the wrapper logs the outcome and forwards it to the callback
     * if there is one.
     */
    public void control(String devId, int code, byte[] payload, IResultCallback callback) {
        SharedInstanceHolder.instance.sendControl(devId, code, payload, new LocalControlCallback(this, callback));
    }

    @Override
    public void onStart() {
        //nothing
    }

    @Override
    public void onStop() {
        //nothing
    }

    @Override
    public void onDevUpdate(HgwBean hgwBean, boolean isOnline) {
        // Online changes are dropped while no listener is set.
        if (localOnlineStatusListener != null) {
            localOnlineStatusListener.onDevUpdate(hgwBean, isOnline);
        }
    }

    public static class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first used, because the JVM initializes a
         * class's static fields on first access.
         */
        public static final LocalHardwareManager INSTANCE = new LocalHardwareManager();
    }

    public final void reportResponseLog(HResponse hResponse) {
        // The log event is built only when the log plugin service is present, but the info line
        // below is written every time.
        ITuyaLogPlugin tuyaLog = PluginManager.service(ITuyaLogPlugin.class);
        if (tuyaLog != null) {
            // Event type 4 holds one readModel with the frame's type, code, sequence (index) and
            // version (lpv).
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("devId", hResponse.getDevId());
            eventMap.put("type", 4);
            eventMap.put("time", System.currentTimeMillis());
            HashMap<String, Object> readModel = new HashMap<>();
            List<HashMap<String, Object>> data = new ArrayList<>();
            readModel.put("type", hResponse.getType());
            readModel.put("code", hResponse.getCode());
            readModel.put("index", hResponse.getSeq());
            readModel.put("lpv", hResponse.getVersion());
            data.add(readModel);
            eventMap.put("readModels", data);
            sendHardwareLog(tuyaLog, eventMap, "567a5a39550a619d0014fbc862d93f74");
        }
        L.i("TuyaHardwareManager", "lan control message received. devId: " + hResponse.getDevId() + " type:" + hResponse.type + " code:" + hResponse.code + " lpv:" + hResponse.getVersion());
    }

    public static void reportControlLog(LocalHardwareManager localControlManager, String devId, int type, String version) {
        ITuyaLogPlugin tuyaLog = PluginManager.service(ITuyaLogPlugin.class);
        if (tuyaLog != null) {
            // Event type 3 holds a single writeModel with the control type and protocol version;
            // unlike response events, nothing goes to the info log.
            HashMap<String, Object> eventMapControl = new HashMap<>();
            eventMapControl.put("devId", devId);
            eventMapControl.put("type", 3);
            eventMapControl.put("time", System.currentTimeMillis());
            HashMap<String, Object> writeModel = new HashMap<>();
            eventMapControl.put("writeModel", writeModel);
            writeModel.put("type", type);
            writeModel.put("lpv", version);
            localControlManager.sendHardwareLog(tuyaLog, eventMapControl, "567a5a39550a619d0014fbc862d93f74");
        }
    }

    public final void sendHardwareLog(ITuyaLogPlugin tuyaLog, HashMap<String, Object> eventMap, String eventId) {
        // Nothing is sent while the hardware log switch is off. Only this event id goes through
        // temporaryEvent with the count 20 and a grouping handler; any other id is sent as a plain
        // event.
        if (TuyaSmartNetWork.getHardwareLogSwitch()) {
            if ("567a5a39550a619d0014fbc862d93f74".equals(eventId)) {
                tuyaLog.temporaryEvent(eventId, "hardware_log", eventMap, 20, new ITemporaryCallBack() {
                    @Override
                    public List<Map<String, Object>> onHandler(String id, String key, List<Map<String, Object>> list) {
                        // Wraps the collected events in one map under "data". For example, three
                        // queued events [e1, e2, e3] become [{data: [e1, e2, e3]}].
                        List<Map<String, Object>> result = new ArrayList<>();
                        Map<String, Object> wrapper = new HashMap<>();
                        wrapper.put("data", list);
                        result.add(wrapper);
                        return result;
                    }
                });
            } else {
                tuyaLog.event(eventId, eventMap);
            }
        }
    }

    public final void handleDpResponse(HResponse hResponse) {
        if (dpMessageListener == null) {
            return;
        }
        if (hResponse.getCode() != 0) {
            dpMessageListener.onLocalDpReceivedError(hResponse.getDevId(), "11005", "hResponse return code != 0");
            return;
        }
        // In ResponseParams, payload holds the frame bytes, token the device id, deviceName the
        // frame's version and deviceId the local key; the parser is then chosen from deviceName.
        ResponseParams dataBundle = new ResponseParams();
        dataBundle.payload = hResponse.getDataBinary();
        dataBundle.token = hResponse.getDevId();
        dataBundle.deviceName = hResponse.getVersion();
        dataBundle.deviceId = dpMessageListener.getLocalKey(hResponse.getDevId());
        dataBundle.device = new UpdateListenerWrapper(this);
        // Each parser is given this wrapper, bound to this manager and the frame, as its listener,
        // and UpdateListenerWrapper above binds the bundle's device field to this manager too.
        final DpListenerWrapper parseListener = new DpListenerWrapper(this, hResponse);
        try {
            // Same order as in control: 3.4, then 3.2, then 3.1 or exactly "1.1", and anything
            // else goes to DpResponseHandler.
            if (TuyaUtil.checkHgwVersion(dataBundle.deviceName, 3.4f)) {
                new LocalResponse3_4(dataBundle).setListener(parseListener);
            } else if (TuyaUtil.checkHgwVersion(dataBundle.deviceName, 3.2f)) {
                new ProtocolV32Parser(dataBundle).setListener(parseListener);
            } else if (TuyaUtil.checkHgwVersion(dataBundle.deviceName, 3.1f)) {
                new ProtocolV31Parser(dataBundle).setListener(parseListener);
            } else if (TuyaUtil.isHgwVersionEquals(dataBundle.deviceName, "1.1")) {
                new ProtocolV31Parser(dataBundle).setListener(parseListener);
            } else {
                new DpResponseHandler(dataBundle).setListener(parseListener);
            }
        } catch (Exception e) {
            // Exceptions from building a parser or setting its listener are logged and the frame
            // is dropped.
            L.e("LocalRespManager", "parseResp: ", e);
        }
    }

    /** The last sequence numbers (s, o) of each device's version 3.4 answers. */
    public final Map<String, Long> lastSequences = new HashMap<>();

    /** Whether a version 3.4 answer's sequence numbers are the device's last ones (the answer is then skipped); else kept. */
    public synchronized boolean isDataUpdated(String devId, int s, int o) {
        // s fills the high 32 bits and o the low 32; the mask stops a negative o from spreading
        // sign bits into s's half. For example, s = 1 and o = 2 give 0x0000000100000002, and o =
        // -1 gives low bits 0xffffffff while s is kept.
        long sequence = ((long) s << 32) | (o & 0xffffffffL);
        // put stores the new pair and returns the previous one; the first answer from a device
        // returns null and is therefore reported as new.
        Long last = lastSequences.put(devId, sequence);
        // Only an exact repeat of the previous pair counts as already seen; an older pair arriving
        // late is reported as new.
        return last != null && last == sequence;
    }

    /** A version 3.4 answer's JSON: its data (the data points, a sub-device's cid) and time go to the data point listener. */
    public void onLocalDataReceived(String devId, Integer protocol, JSONObject json) {
        if (dpMessageListener == null) {
            return;
        }
        // A null JSON object or one without a "data" object turns into error "11005", with the
        // protocol number in its message.
        JSONObject data = json == null ? null : json.getJSONObject("data");
        if (data == null) {
            dpMessageListener.onLocalDpReceivedError(devId, "11005", "result data is null, protocol " + protocol);
            return;
        }
        HDpResponse response = data.toJavaObject(HDpResponse.class);
        // getLongValue gives 0 when the JSON has no "t", so the listener then receives time 0.
        long t = json.getLongValue("t");
        // A non-empty cid that differs from devId marks sub-device data; an empty cid, or one
        // equal to devId, goes to the device itself.
        if (!TextUtils.isEmpty(response.getCid()) && !TextUtils.equals(response.getCid(), devId)) {
            dpMessageListener.onLocalDpSubDeviceReceivedSuccess(devId, response.getCid(), response.getCtype(), response.getDps(), t);
        } else {
            dpMessageListener.onLocalDpReceivedSuccess(devId, response.getDps(), t);
        }
    }
}
