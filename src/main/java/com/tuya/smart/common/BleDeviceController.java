package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.analysis.BleConfigStatHelper;
import com.tuya.sdk.ble.core.analysis.BleConnectStatHelper;
import com.tuya.sdk.ble.core.bean.BLEActiveBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.connect.bean.PairBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.ble.core.utils.DataKV;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.blemesh.bean.MeshLogUploadDataBean;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Drives one BLE device through connect, login, activation, DP traffic and OTA. Timeouts, received
 * DPs and OTA file steps arrive as messages on a main-looper handler and are handled in
 * handleMessage.
 */
public class BleDeviceController implements Handler.Callback, BleDeviceApi {
    private final static String TAG = "tyble_BleDeviceController";
    private final static int MSG_CONNECT_TIME_OUT = 111;

    private static final int MSG_RECEIVED_DATA = 300;

    private static final int MSG_SEND_FILE_DATA = 302;
    private static final int MSG_SEND_FILE_FAIL = 303;

    private static final int STATUS_CONFIG_ING = 1;
    private static final int STATUS_CONFIG_CONNECT_SUCCESS = 2;
    private static final int STATUS_CONFIG_ERROR = 3;

    public final List<ConnectStatusListener> listeners = new CopyOnWriteArrayList<>();

    public SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);


    public DeviceConnector connectionDelegate;
    public ControllerBean controllerBean;
    public DpsCache dpCache;
    public BleApiBusiness bleBusiness;

    public ConfigErrorBean configError = null;

    public AtomicInteger configStatus = new AtomicInteger(0);

    public long lastConnectTime = 0L;

    public FirmwareUpgrader otaHelper;

    public boolean needRemoveDevice = false;

    public BleDeviceController() {
        initComponents();
    }

    public final void initComponents() {
        bleBusiness = new BleApiBusiness();
        // 初始化代理缓存
        dpCache = new DpsCache(handler);
    }

    /**
     * SDK 内部主动读取 Dps 状态
     */
    @Override
    public void refreshState() {
        DpsCache cache = dpCache;
        // Refreshes only once a query key has been set, which happens after bindDevice on
        // successful login.
        if (!TextUtils.isEmpty(cache.dpCacheStore.cacheKey)) {
            cache.dpCacheStore.uploadCachedData();
        }
    }

    /**
     * 建连 GATT 通道
     */
    @Override
    public void connect() {

        L.i(TAG, "connect() called address = " + controllerBean.address + ",isDirectly = "+controllerBean.directly);
        logDebug("connect() called  address = " + controllerBean.address + ",isDirectly = "+controllerBean.directly);
        if (TextUtils.isEmpty(controllerBean.address)) {
            L.e(TAG, "connectDevice: address is null.");
            return;
        }
        // Only one attempt may run at a time. A second call while STATUS_CONFIG_ING is ignored and
        // reports nothing.
        if (configStatus.get() == STATUS_CONFIG_ING) {
            L.i(TAG, "connectDevice: already for STATUS_CONFIG_ING");
            return;
        }
        // Already connected and logged in: listeners are told of success again and no new
        // connection is made.
        if (configStatus.get() == STATUS_CONFIG_CONNECT_SUCCESS && isGattConnected()) {
            L.i(TAG, "connectDevice: STATUS_CONFIG_CONNECT_SUCCESS");
            notifyConfigSuccess(false);
            return;
        }

        // Reconnect logs in with the stored login key only. The server auth key and auth code are
        // cleared so values from an earlier activation are not sent. sendLoginParams is the path
        // that fills them in.
        PairBean loginParams = ((AbsProtocolDelegate) connectionDelegate).connectionInfo;
        loginParams.serverAuthKey = null;
        loginParams.authCode = null;
        loginParams.loginKey = controllerBean.loginKey;

        BleConnectStatHelper.INSTANCE.connectStatStart(controllerBean.uuid,controllerBean.deviceType != 100, controllerBean.directly);
        connectToGatt( new TypedCallback<String>() {
            @Override
            public void onSuccess(String s) {
                L.d(TAG, "connect connectDevice onSuccess data:" + s);
                lastConnectTime = System.currentTimeMillis();
                StatusHolder holder = new StatusHolder();
                holder.selected = true;
                holder.label = controllerBean.uuid;
                connectionDelegate.requestDevice(holder, new DeviceInfoFetchCallback(BleDeviceController.this));
            }

            @Override
            public void onError(int code, String msg) {
                L.d(TAG, "connect connectDevice onError code:" + code + ", msg:" + msg);
                lastConnectTime = System.currentTimeMillis();
                onConnectError(code, false);
            }

        });
    }

    @Override
    public long getTimestamp() {
        return lastConnectTime;
    }

    public final boolean isGattConnected() {
        AbsProtocolDelegate delegate = (AbsProtocolDelegate) connectionDelegate;
        return StoreProvider.SingletonHolder.INSTANCE.store.getStatus(delegate.deviceAddress) == 2;
    }

    public final void connectToGatt(TypedCallback<String> connectCallback) {
        notifyConnectStatus("CONNECTING");
        logDebug("connectToGatt: ");

        configStatus.set(STATUS_CONFIG_ING);
        lastConnectTime = System.currentTimeMillis();
        needRemoveDevice = false;
        // Overall 60 s guard for the whole connect-and-login sequence. notifyConfigSuccess,
        // notifyConfigError and notifyDisconnect cancel it. If it fires, the failure is reported
        // as a config failure with code 111, even for a plain connect.
        handler.sendEmptyMessageDelayed(MSG_CONNECT_TIME_OUT, 60000L);

        AbsProtocolDelegate delegate = (AbsProtocolDelegate) connectionDelegate;
        L.d("tyble_AbsProtocolDelegate", "startConnectAction() called.");
        delegate.stringCallback = connectCallback;
        ResultCache connectionManager = StoreProvider.SingletonHolder.INSTANCE.store;
        ServiceHolder params = delegate.createConnector();
        String address = params.primary.mac;
        // Sessions are kept per address and reused. The status listener is added only once, so
        // repeated connects do not duplicate callbacks.
        BleConnectImpl session = connectionManager.connections.get(address);
        if (session == null) {
            session = new BleConnectImpl();
            connectionManager.connections.put(address, session);
        }
        session.deviceInfo = params.primary;
        session.gattClient = params.tertiary;
        StringPairCallback statusListener = params.secondary;
        if (statusListener != null && !session.stateListeners.contains(statusListener)) {
            session.stateListeners.add(statusListener);
        }
        // A session without a target fails at once with 200, and no GATT connection is attempted.
        if (session.deviceInfo == null) {
            delegate.onError(200, "MSG_CONN_ERROR_PARAM");
        } else {
            session.connectResponse = delegate;
            if (session.notifyCache == null) {
                session.notifyCache = new BleConnectAction();
            }
            BleConnectAction connector = session.notifyCache;
            BleServiceMatcher target = session.deviceInfo;
            connector.callback = session;
            connector.device = target;
            // 已连接到目标地址时直接复用，否则先断开旧连接
            if (connector.connected && connector.getConnectStatus(target.mac) == 2) {
                if (TextUtils.equals(connector.mac, connector.device.mac)) {
                    connector.onWarning(connector.device.mac);
                    return;
                }
                BleClientManager.Holder.INSTANCE.bleClient.disconnect(connector.mac);
            }
            // Each GATT attempt gets 2 retries with a 20 s timeout, and service discovery gets 1
            // retry with 3.5 s. The outer 60 s guard still bounds the total.
            BleConnectOptions options = new BleConnectOptions.Builder().setConnectRetry(2).setConnectTimeout(20000)
                    .setServiceDiscoverRetry(1).setServiceDiscoverTimeout(3500).build();
            connector.connecting = true;
            connector.connected = false;
            connector.mac = "";
            // Connector-level timeout (message 100) after target.timeout. This is separate from
            // the controller's own 60 s timeout.
            connector.mainHandler.sendEmptyMessageDelayed(100, connector.device.timeout);
            BleClientManager.Holder.INSTANCE.bleClient.registerConnectStatusListener(connector.device.mac, connector.statusListener);
            BleClientManager.Holder.INSTANCE.bleClient.connect(connector.device.mac, options, new ConnectResponseHandler(connector));
        }
    }

    /**
     * 激活设备配置
     */
    public final void activator() {

        L.i(TAG, "active() called mVirtualDevId = " + controllerBean.devId + ", authkey = " + MD5Util.md5AsBase64For16(controllerBean.authKey) + ",productId = " + controllerBean.productId);
        configError = null;
        Business.ResultListener<BLEActiveBean> activeCallback = new Business.ResultListener<BLEActiveBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, BLEActiveBean businessData , String url) {
                L.e(TAG, "error code = " + bizResponse.getErrorCode() + "msg = " + bizResponse.getErrorMsg());
                logDebug("[active]error msg " + bizResponse.getErrorMsg());
                // On NOT_EXISTS or DEVICE_HAS_RESET_FACTORY, activation is retried once with
                // oldDevId cleared, so startDeviceActivation takes the register or plain-activate
                // path. A second failure finds oldDevId empty and reports 105.
                if(TextUtils.equals(bizResponse.getErrorCode(), "NOT_EXISTS") ||
                TextUtils.equals(bizResponse.getErrorCode(), "DEVICE_HAS_RESET_FACTORY")) {
                    if(!TextUtils.isEmpty(controllerBean.oldDevId)) {
                        controllerBean.oldDevId = "";
                       startDeviceActivation(BleDeviceController.this);
                    }else {
                        onConnectError(105, true);
                    }
                }else {
                    onConnectError(105, true);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BLEActiveBean activeBean,String url) {
                // A success that arrives after the attempt has ended (timeout, stop or error) is
                // dropped, because configStatus is no longer STATUS_CONFIG_ING.
                if (!isConnected()) {
                    return;
                }

                if (!TextUtils.isEmpty(activeBean.getErrorCode())) {
                    configError = new ConfigErrorBean();
                    configError.devId = activeBean.getDevId();
                    configError.errorCode = activeBean.getErrorCode();
                    configError.errorMsg = activeBean.getErrorMsg();
                    configError.iconUrl = activeBean.getIconUrl();
                    configError.name = activeBean.getName();
                    onConnectError(114, true);
                    return;
                }

                // Only the first six characters of the local key become the login key, so a key of
                // "abcdefgh..." gives "abcdef". A local key shorter than six characters throws
                // here.
                String loginKey = activeBean.getLocalKey().substring(0, 6);

                logDebug("[active] active mLoginKey " + MD5Util.md5AsBase64For16(loginKey));

                controllerBean.loginKey = loginKey;

                // Marks the device for removal. If any later step fails, onConnectError unbinds it
                // on the server instead of leaving a half-activated device bound.
                setPendingRemove(BleDeviceController.this, true);

                MeshLogUploadDataBean meshLogUploadDataBean = new MeshLogUploadDataBean();
                meshLogUploadDataBean.setType(1);
                meshLogUploadDataBean.setDevId(controllerBean.devId);

                TuyaCommonUtils.postMeshLog(meshLogUploadDataBean);

                ModuleBusiness.INSTANCE.queryDev(controllerBean.devId,new BleDeviceInfoCallback(BleDeviceController.this));
            }
        };
        bleBusiness.activeDevice(controllerBean.newAuthKey, controllerBean.devId, controllerBean.authKey, controllerBean.productId, controllerBean.pv,
                controllerBean.dv, controllerBean.mv, controllerBean.isShare, activeCallback);
    }

    @Override
    public int getConnectionState() {
        // Returns the device type from the bound controller bean, not a live link state.
        return controllerBean.deviceType;
    }

    @Override
    public boolean isConnected() {
        // Despite its name, this is true only while an attempt is in progress (STATUS_CONFIG_ING),
        // not after a successful login.
        return configStatus.get() == STATUS_CONFIG_ING;
    }

    /**
     * 配网：建连后登录设备
     */
    @Override
    public void unbind() {
        L.i(TAG, "activator() called address = " + controllerBean.address + ",isDirectly = " + controllerBean.directly);
        logDebug("activator() called  address = " + controllerBean.address + ",isDirectly = " + controllerBean.directly);
        if (TextUtils.isEmpty(controllerBean.address)) {
            L.e(TAG, "connectDevice: address is null.");
            return;
        }
        if (configStatus.get() == STATUS_CONFIG_ING) {
            L.i(TAG, "connectDevice: already for STATUS_CONFIG_ING");
            return;
        }
        if (configStatus.get() == STATUS_CONFIG_CONNECT_SUCCESS && isGattConnected()) {
            L.i(TAG, "connectDevice: STATUS_CONFIG_CONNECT_SUCCESS");
            notifyConfigSuccess(true);
            return;
        }
        BleConfigStatHelper.INSTANCE.configStatStart(controllerBean.uuid, controllerBean.deviceType != 100);
        connectToGatt(new TypedCallback<String>() {
            @Override
            public void onSuccess(String s) {
                L.d(TAG, "activator connectDevice onSuccess data:" + s);
                lastConnectTime = System.currentTimeMillis();
                // Delegates that need an auth code fetch it from the server before login. The
                // others log in at once with a null auth code.
                if (!(connectionDelegate instanceof BleP1NormalDelegate)) {
                    bleBusiness.requestAuthKey(controllerBean.uuid, new AuthKeyResultListener2(BleDeviceController.this));
                } else {
                    sendLoginParams(BleDeviceController.this, null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                L.d(TAG, "activator connectDevice onError code:" + code + ", msg:" + msg);
                lastConnectTime = System.currentTimeMillis();
                onConnectError(code, true);
            }
        });
    }

    @Override
    public void startActivation(boolean activatorIndex, boolean candidate, String delay, int gweb, String sn, String ssid, String pskwifi, String token, String index, boolean isMesh, boolean isOtaUpdate, Map<String, Object> custom) {

    }


    @Override
    public void stopConfig() {

    }

    @Override
    public void cancelUpgrade() {
    }

    /**
     * 主动断链
     */
    @Override
    public void clearPending() {
        // directly is cleared first so that notifyConfigError keeps code 207 instead of rewriting
        // it to 206.
        controllerBean.directly = false;
        onConnectError(207, false);
    }

    /**
     * 获取设备连接状态
     *
     * @return true 设备已连接
     */
    @Override
    public boolean isRunning() {
        // Has a side effect. If status says success but GATT has dropped, 209 is reported and
        // status becomes error, so the call then returns false.
        if (configStatus.get() == STATUS_CONFIG_CONNECT_SUCCESS
                    && !isGattConnected()) {
            controllerBean.directly = false;
            notifyConfigError(209,
                    TuyaCommonUtils.getConnectMessage(209),
                    false);
        }

        return configStatus.get() == STATUS_CONFIG_CONNECT_SUCCESS;
    }

    /**
     * 重置蓝牙设备
     */
    @Override
    public void resetFactory(IResultCallback iControlCallback) {
        String taskName = "resetDevice";
        connectionDelegate.checkConnection(new BleDeviceCallback(this, taskName, iControlCallback));
    }

    /**  配网过程中调用，停止配网 */
    @Override
    public void stopActivator() {
        onConnectError(113, true);
    }

    /**
     * 添加单个设备状态监听器
     */
    @Override
    public void addDeviceListener(ConnectStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    /**
     * 获取涂鸦蓝牙设备id
     *
     * @return deviceId
     */
    @Override
    public String getDeviceName() {
        return controllerBean.devId;
    }
    /**
     * 获取厂商自定义id
     *
     * @return uuid
     */
    @Override
    public String getDeviceId() {
        return controllerBean.uuid;
    }

    /**
     * gatt通道，发送自定义数据
     */
    @Override
    public void writeRawData(byte[] data,IResultCallback iControlCallback) {
        // Null or empty data is rejected. The callback is optional here.
        if (data == null || data.length == 0) {
            if (iControlCallback != null) {
                iControlCallback.onError("error", "data is empty");
            }
            return;
        }
        connectionDelegate.sendData(data, iControlCallback);
    }
    /**
     * 发送dp数据
     *
     * @param devId            deviceId
     * @param dps              dp数据
     * @param iControlCallback 回调
     */
    @Override
    public void sendDpCommand(String devId, String dps, final IResultCallback iControlCallback) {
        L.i(TAG, "sendDps() called with: dps = [" + dps + "], iControlCallback = [" + iControlCallback + "]");
        logDebug("[publish] dps = " + dps);
        // Commands are refused while an upgrade runs. Unlike writeRawData, iControlCallback must
        // be non-null on every path here.
        if (otaHelper != null && otaHelper.running.get()) {
            iControlCallback.onError("error", "now is upgrade ota");
            L.e(TAG, "now is upgrade ota");
            logDebug("[send][error]now is upgrade ota");
            return;
        }
        DpRequestData command = TuyaCommonUtils.parseBleDps(2, devId, dps);
        // A packet without a device id, data or at least one DP id is rejected before reaching the
        // device.
        if (command.dpIds == null || command.dpTypes == null || command.packages == null || command.dpIds.size() == 0) {
            L.e(TAG, "sendDps dpIdList is empty");
            logDebug("[publish]no dps or dps is invalid");
            iControlCallback.onError("error", "no dps or dps is invalid");
        } else {
            DeviceCommand deviceCommand = new DeviceCommand();
            deviceCommand.ids = command.dpIds;
            deviceCommand.otherIds = command.dpTypes;
            deviceCommand.packages = command.packages;
            connectionDelegate.sendCommand(deviceCommand, new TypedCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    L.d(TAG, "publishDps onSuccess() called");
                    logDebug("[publish] onSuccess ");
                    iControlCallback.onSuccess();
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    L.e(TAG, "publishDps onError code:" + errCode + ", msg:" + errMsg);
                    logDebug("[publish] error " + errMsg);
                    iControlCallback.onError("error", errMsg);
                }
            });
            // Updated when the command is handed off, not when the device confirms it.
            lastConnectTime = System.currentTimeMillis();
        }
    }

    /**
     * 删除设备
     *
     * @param callback 回调
     */
    @Override
    public void startPairing(IResultCallback callback){
        String taskName = "unbindDevice";
        connectionDelegate.addTask(new BleDeviceCallback(this, taskName, callback));
    }

    /**
     * 按设备类型选择协议代理
     */
    @Override
    public void bindController(ControllerBean controllerBean) {
        this.controllerBean = controllerBean;
        // 100, 102 and 400 select specific protocol delegates, and any other type uses the default
        // delegate. Each call replaces the delegate, so bindController must run before connect,
        // activation or any delegate cast.
        switch (controllerBean.deviceType) {
            case 100:
                connectionDelegate = new BleP1NormalDelegate(controllerBean.address);
                break;
            case 102:
                connectionDelegate = new P1SecurityDelegate(controllerBean.address);
                break;
            case 400:
                connectionDelegate = new P4SecurityProtocolDelegate(controllerBean.address);
                break;
            default:
                connectionDelegate = new ConfigContext(controllerBean.address);
                break;
        }
        // The controller's listeners are wired onto the new delegate. Without this, status changes
        // and device requests would not reach the controller.
        AbsProtocolDelegate delegate = (AbsProtocolDelegate) connectionDelegate;
        delegate.statusListener = connectStatusListener;
        delegate.dpsReceiver = stateListener;
        delegate.channel = dpRequestListener;
    }

    @Override
    public void registerDataChannelListener(DataChannelListener listener) {
        connectionDelegate.setDataChannelListener(listener);
    }

    @Override
    public void registerDataTransferListener(OnBleDataTransferListener listener) {
        AbsProtocolDelegate delegate = (AbsProtocolDelegate) connectionDelegate;
        if (listener != null && !delegate.dataTransferListeners.contains(listener)) {
            delegate.dataTransferListeners.add(listener);
        }
    }

    @Override
    public void unregisterDataTransferListener(OnBleDataTransferListener listener) {
        AbsProtocolDelegate delegate = (AbsProtocolDelegate) connectionDelegate;
        if (listener != null) {
            delegate.dataTransferListeners.remove(listener);
        }
    }

    @Override
    public int registerRssiListener(BleRssiListener listener) {
        AbsProtocolDelegate delegate = (AbsProtocolDelegate) connectionDelegate;
        BleClientManager.getInstance().bleClient.readRssi(delegate.deviceAddress, new RssiResponseAdapter(delegate, listener));
        // Always returns 0. The RSSI value arrives only through the listener.
        return 0;
    }

    /**
     * 启动蓝牙升级
     */
    @Override
    public void startUpgrade(String type, int version, String key, OnBleUpgradeListener listener) {
        otaHelper = new FirmwareUpgrader(connectionDelegate,
                handler, controllerBean.productId, version, key, type, listener,
                new DeviceOtaCallback(this)
        );
        L.d("tyble_OtaHelper", "start.");
        // upgrading is set before the task is queued, so sendDpCommand refuses commands from this
        // point on.
        otaHelper.running.set(true);
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new OtaStartTask(otaHelper));
    }

    /**
     * Static helper so callbacks holding the controller can set the flag. It returns the value it
     * stored.
     */
    public static boolean setPendingRemove(BleDeviceController self, boolean remove){
        self.needRemoveDevice = remove;
        return remove;
    }


    public static void applyDeviceInfo(final BleDeviceController self,final DeviceInfoBean data) {
        self.controllerBean.dv = data.dv;
        self.controllerBean.pv = data.pv;
        self.controllerBean.authKey = data.authKey;
        self.controllerBean.oldDevId = data.oldDevId;
        self.controllerBean.mv = data.mv;
        self.controllerBean.newAuthKey = data.newAuthKey;
    }

    /**
     * oldDevId takes priority and reactivates under the old id. A device that is not both shared
     * and bound is registered first. Otherwise it is activated directly.
     */
    public static void startDeviceActivation(BleDeviceController self){
        if (!TextUtils.isEmpty(self.controllerBean.oldDevId)) {
            self.controllerBean.devId = self.controllerBean.oldDevId;
            self.activator();
        } else if (!self.controllerBean.isShare || !self.controllerBean.isBind) {
            //走注册流程
            self.bleBusiness.registerDevice(self.controllerBean.newAuthKey, self.controllerBean.uuid, self.controllerBean.authKey, self.controllerBean.productId,
                    self.controllerBean.address, new BleRegisterCallback(self));

        } else {
            self.activator();
        }
    }

    /**
     * Builds the pairing parameters from the bound bean, with the caller's login requirement.
     */
    public static PairParam buildStatusBean(final BleDeviceController self, boolean loginRequired){
        PairParam info = new PairParam();

        info.devId = self.controllerBean.devId;
        info.uuid = self.controllerBean.uuid;
        info.loginKey = self.controllerBean.loginKey;
        info.loginRequired = loginRequired;
        return info;
    }

    public static void requestAuthorize(final BleDeviceController self){
        ControllerBean bean = self.controllerBean;
        String devId = bean.devId;
        // Without a device id there is nothing to update, and no callback runs.
        if (devId != null) {
        //已绑定，更新
            self.bleBusiness.updateDevice(devId, bean.dv, bean.pv, bean.mv, new FirmwareUpgradeInfoListener(self));
        }
    }

    public static void sendLoginParams(BleDeviceController self,String authCode){
        PairBean loginParams = ((AbsProtocolDelegate) self.connectionDelegate).connectionInfo;
        loginParams.serverAuthKey = self.controllerBean.serverAuthKey;
        loginParams.authCode = authCode;
        loginParams.loginKey = self.controllerBean.loginKey;
        StatusHolder sendIid = new StatusHolder();
        sendIid.label = self.controllerBean.uuid;
        self.connectionDelegate.requestDevice(sendIid, new DeviceInfoFetchCallback2(self));
    }


    /**
     * 蓝牙连接状态监听
     */
    public StringPairCallback connectStatusListener = new StringPairCallback() {
        @Override
        public void onCompleted(String uuid,String  state) {
            L.d(TAG, "onBleConnectStatusChangeListener state:" + state);
            //属于连接层的错误
            if ("DISCONNECT".equals(state) || "CONNECT_BREAK".equals(state)) {
                notifyDisconnect();
            }else {
                notifyConnectStatus(state);
            }
        }

    };


    /**
     * 连接状态通知
     */
    private void notifyDisconnect() {
        L.d(TAG, "notifyDisconnect() called size = " + listeners.size());
        logDebug("notifyDisconnect() called size = " + listeners.size());
        handler.removeMessages(MSG_CONNECT_TIME_OUT);
        // 正在升级按照升级失败上报
        if (otaHelper != null && otaHelper.running.get()) {
        otaHelper.onUpgradeFailed("BLE_OTA_DISCONNECT");
        }
        configStatus.set(STATUS_CONFIG_ERROR);
        synchronized (listeners) {
            // Listeners are notified from a snapshot, so a listener that adds or removes listeners
            // while being called does not change this loop.
            List<ConnectStatusListener> eventListeners = new ArrayList<ConnectStatusListener>(listeners);
            for (ConnectStatusListener listener : eventListeners) {
                listener.notifyError(controllerBean.devId,controllerBean.uuid, controllerBean.devName, false);
            }
            eventListeners.clear();
        }
        notifyConnectStatus("CONNECT_BREAK");
    }

    public final void notifyConnectStatus(String status) {
        synchronized (listeners) {
            List<ConnectStatusListener> eventListeners = new ArrayList<ConnectStatusListener>(listeners);
            for (ConnectStatusListener listener : eventListeners) {
                listener.onConnectStatusChanged(controllerBean.devId, status);
            }
        }
    }

    @Override
    public void disconnect2() {
        ((AbsProtocolDelegate) connectionDelegate).disconnectBleAction();
    }

    public DeviceStateReceiver stateListener = new DeviceStateReceiver() {
        public void onDpsReceived(int dps, int sequence, BLEDpResponseBean response) {
            dpCache.updateDpStatus(dps, sequence, response);
        }

    };

    public DeviceRequestListener dpRequestListener = new DeviceRequestListener() {
        public void onTimeSync(ResponseHolder payload) {
            L.d(TAG, "onBleDeviceRequestListener dps:" + JSON.toJSONString(payload));
            bleBusiness.getServerTime(new TimeSyncListener4(BleDeviceController.this, payload));

        }
    };

    @Override
    public BLEDpResponseBean getDpResponse(){
        return dpCache.pendingResponse;
    }

    @Override
    public void removeDeviceListener(ConnectStatusListener listener) {

    }

    /**
     * 配网失败
     */
    public final void onConnectError(int code, boolean isConfig) {

        String errorMsg = TuyaCommonUtils.getConnectMessage(code);

        L.i(TAG, "onErrorPrint() called with: code = [" + code + "],msg = [" + errorMsg + "], disconnect address = " + controllerBean.address);

        ((AbsProtocolDelegate)connectionDelegate).disconnectBleAction();
        // The flag is reset before removal so the unbind request is sent at most once per
        // activation.
        if (needRemoveDevice) {
            needRemoveDevice = false;
            ModuleBusiness.INSTANCE.removeDevice(controllerBean.devId, new UnbindLogCallback(this));
        }
        notifyConfigError(code, errorMsg, isConfig);
    }

    public final void logDebug(String message) {
        BleLogWriter.instance.writeBleLog(controllerBean.address, message);
    }

    /**
     * 配网失败
     *
     * @param code     errorCode
     * @param errorMsg errorMsg
     */
    public final void notifyConfigError(int code, String errorMsg, boolean isConfig) {

        L.e(TAG, "notifyConfigError  code = " + code + ", msg = " + errorMsg + ", listener size = " + listeners.size());
        handler.removeMessages(MSG_CONNECT_TIME_OUT);
        logDebug("onErrorPrint() called with: code = [" + code + "], disconnect address = " + controllerBean.address);
        configStatus.set(STATUS_CONFIG_ERROR);
        if (isConfig) {
            BleConfigStatHelper.INSTANCE.configStatFail(controllerBean.uuid,controllerBean.productId,code,errorMsg);

        }else{
            BleConnectStatHelper.INSTANCE.connectStatFail(controllerBean.uuid,controllerBean.productId,code,errorMsg);
        }


        // 直连过程中连接失败信息特异化
        if(controllerBean.directly) {
            controllerBean.directly = false;
            code = 206;
            logDebug("onErrorPrint() CONNECT_DIRECTLY_ERROR  raw msg = [" + errorMsg + "], disconnect address = " + controllerBean.address);
        }

        synchronized (listeners) {
            List<ConnectStatusListener> eventListeners = new ArrayList<ConnectStatusListener>(listeners);
            for (ConnectStatusListener listener : eventListeners) {
                listener.notifyResult(controllerBean.devId,controllerBean.uuid, controllerBean.devName, controllerBean.isForce, TuyaCommonUtils.getErrorCode(code), errorMsg, configError);
            }

            eventListeners.clear();

        }
        // The server-side config error is delivered with exactly one failure notification, then
        // cleared so later failures do not repeat it.
        configError = null;
    }



    public final void notifyConfigSuccess(boolean isConfig) {
        DeviceBean dev = ModuleBusiness.INSTANCE.getDeviceBean(controllerBean.devId);
        logDebug("notifyConfigSuccess , listener size = " + listeners.size());

        //记录时间
        lastConnectTime = System.currentTimeMillis();
        controllerBean.directly = false;

        handler.removeMessages(MSG_CONNECT_TIME_OUT);
        configStatus.set(STATUS_CONFIG_CONNECT_SUCCESS);
        // Binds the DP cache to this address and device id so incoming DPs are attributed to the
        // device.
        dpCache.bindDevice(controllerBean.address, controllerBean.devId);
        // The last successful connect time is stored under the uuid with a "_time" suffix.
        DataKV.INSTANCE.saveUpdateTime(controllerBean.uuid + "_time",System.currentTimeMillis());
        if (isConfig) {
            BleConfigStatHelper.INSTANCE.configStatSuccess(controllerBean.uuid,controllerBean.productId);

        }else{
            BleConnectStatHelper.INSTANCE.connectStatSuccess(controllerBean.uuid,controllerBean.productId);
        }

        synchronized (listeners) {
            List<ConnectStatusListener> eventListeners = new ArrayList<ConnectStatusListener>(listeners);
            for (ConnectStatusListener listener : eventListeners) {
                listener.notifyDevice(controllerBean.uuid, dev);
            }
            eventListeners.clear();

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.i(TAG, "handleMessage: msg.what = " + msg.what + ", codeMsg = " + TuyaCommonUtils.getStatusNote(msg.what));
        logDebug("handleMessage: msg.what = " + msg.what + ", codeMsg = " + TuyaCommonUtils.getStatusNote(msg.what));
        switch (msg.what) {

            case MSG_CONNECT_TIME_OUT:
                onConnectError(MSG_CONNECT_TIME_OUT, true);
                break;

            case MSG_RECEIVED_DATA:
                String dps = String.valueOf(((Result) msg.obj).getObj());
                // Empty payloads and the empty object "{}" are not forwarded as DP updates.
                if (!TextUtils.isEmpty(dps) && !TextUtils.equals(dps, "{}")) {
                    TuyaCommonUtils.sendCommandEvent(controllerBean.devId, dps);
                }
                break;

            // OTA messages are ignored when no upgrade has been started.
            case MSG_SEND_FILE_DATA:
            case MSG_SEND_FILE_FAIL:
                if (otaHelper != null) {
                    switch (msg.what) {
                    case MSG_SEND_FILE_DATA:
                        DataPacket2 packet = new DataPacket2();
                        packet.payload = otaHelper.firmwareData;
                        packet.key = otaHelper.firmwareName;
                        packet.type = otaHelper.upgradeType;
                        packet.name = otaHelper.version;
                        otaHelper.controller.configureChannel(packet,new OtaHelper(otaHelper));
                        break;
                    case MSG_SEND_FILE_FAIL:
                        otaHelper.onUpgradeFailed("BLE_OTA_FILE_LOAD_FAIL");
                        break;
                    }
                }
                break;
        }
        // Always returns false, so SafeHandler's own handling also runs after this.
        return false;
    }

    /** The upgrade's answer to its controller: the upgrader and the protocol delegate reach the controller through it. */
    public static class DeviceOtaCallback implements FirmwareUpgrader.UpgradeCallback {
        public final BleDeviceController deviceController;

        public DeviceOtaCallback(BleDeviceController deviceController) {
            this.deviceController = deviceController;
        }
    }

    /** After an MCU upgrade the link stays: the device's info (its new MCU version) is fetched again, as on connect. */
    public static void handleMcuOtaSuccess(BleDeviceController self) {
        StatusHolder holder = new StatusHolder();
        holder.selected = true;
        holder.label = self.controllerBean.uuid;
        self.connectionDelegate.requestDevice(holder, new DeviceInfoFetchCallback(self));
    }
}
