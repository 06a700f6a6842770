/*
 * Provisions a device's Wi-Fi over BLE and then serves it as a BLE device API. startActivation
 * must run first: it fills pairBean and registers the connection status listener. unbind() then
 * starts a run, arms a 100 s timeout and connects. Handler messages move configStatus forward: 401
 * starts authentication, 403 queries the cloud with a token slice, 407 sends the credentials as
 * command 33, and 405 or an error code ends the run. notifyConfigSuccess and statStart end a run;
 * both clear pending handler messages and notify a copy of configListeners. Later, data points,
 * raw data, reset and pairing go out through sendRequest with the login key, and the device's
 * answers come back through handlerBusinessRet.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.analysis.BleWifiStatHelper;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.ble.core.packet.bean.DataTransferRep;
import com.tuya.sdk.ble.core.packet.bean.DpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.sdk.ble.core.packet.bean.TimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.Time1ReqRep;
import com.tuya.sdk.ble.core.packet.bean.Time2ReqRep;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiV2Controller  extends WifiBaseConnect implements Handler.Callback, BleDeviceApi {

    private final static String TAG = "tyble_WifiV2Controller";
    /**
     * Listeners told of the run's result, of link breaks and of device updates; copy-on-write, so
     * a notification loop never sees additions made while it runs.
     */
    public final List<ConnectStatusListener> configListeners = new CopyOnWriteArrayList<>();//回调
    public final List<OnBleDataTransferListener> dataTransferListeners = new CopyOnWriteArrayList<>();

    /**
     * Credentials for the device's Wi-Fi, copied from pairBean.params by unbind in no-config mode
     * and put into the JSON that message 407 sends.
     */
    public String token = "";
    public String password = "";
    public String mac = "";
    public String ssid = "";
    // 配网状态：11 连接中，12 配网成功，13 配网失败，14 认证中，15 下发配网数据
    public int configStatus = 10;
    public boolean stopRequested = false;
    /**
     * Set by unbind when pairBean is in no-config mode; success and failure then also close the
     * stat record, and each clears the flag so the record is closed once.
     */
    public boolean noConfigMode = false;
    /**
     * Start time of a no-config run in milliseconds; on success the elapsed time is reported in
     * whole seconds.
     */
    public long configStartTime = 0;
    /**
     * Cache of the device's data point reports, built on the shared handler; notifyConfigSuccess
     * binds it to the device's address and devId.
     */
    public DpsCache pairStore = new DpsCache(
            handler);

    /** Told when the cloud's record of the paired device came (the pair bean holds its id, name and login key). */
    public interface DeviceUpdateListener {
        void onDeviceUpdated(String devId);
    }

    /** The pair store keeps the device's data points from then on. */
    public DeviceUpdateListener listener = new DeviceUpdateListener() {
        @Override
        public void onDeviceUpdated(String devId) {
            pairStore.bindDevice(pairBean.address, devId);
        }
    };

    /**
     * True once a run has ended, in 12 (success) or 13 (failure); 10, 11, 14 and 15 mean not
     * started or still running.
     */
    public static boolean isConfigFinished(WifiV2Controller device) {
        return device.configStatus == 12 || device.configStatus == 13;
    }

    @Override
    public long getTimestamp() {
        // connectTime is stamped when provisioning succeeds and after each data point send.
        return connectTime;
    }

    @Override
    public void stopConfig() {
        status.set(3);
        handler.removeCallbacksAndMessages(null);
        BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
        statStart(TuyaCommonUtils.getErrorCode(113), TuyaCommonUtils.getConnectMessage(113));
    }

    @Override
    public boolean handleMessage(Message msg) {
        logDebug("handleMessage: msg.what = "+msg.what+", codeMsg = "+TuyaCommonUtils.getStatusNote(msg.what));
        switch (msg.what) {
            case 400:
                notifyErrorCode(msg.what);
                break;
            case 401:
                // Authentication starts. Removing a pending 403 before posting the new one keeps a
                // single query queued, so repeated 401s push the 4 s delay back instead of
                // stacking requests.
                configStatus = 14;
                handler.removeMessages(403);
                handler.sendEmptyMessageDelayed(403, 4000);
                break;
            case 402:
                notifyErrorCode(msg.what);
                break;
            case 403:
                // A token of at least 10 characters is cut to its characters 2 through 9:
                // "AB12345678XY" becomes "12345678". A shorter token is sent whole.
                String secret = token;
                if (secret.length() >= 10) {
                    secret = secret.substring(2, 10);
                }
                // GwConfigResultListener receives the cloud's answer to the device list query.
                GwConfigResultListener listener = new GwConfigResultListener(this);
                requestQueue.requestDeviceListToken(secret, listener);
                break;
            case 407:
                // Credentials go out as one JSON object. mac is added only when it is non-empty,
                // and pwd may be "" because unbind turns a null password into "".
                configStatus = 15;
                Map<String, Object> configMap = new HashMap<>();
                configMap.put("ssid", ssid);
                configMap.put("pwd", password);
                configMap.put("token", token);
                if (!TextUtils.isEmpty(mac)) {
                    configMap.put("mac", mac);
                }
                String content = JSON.toJSONString(configMap);
                byte[] codeContent = content.getBytes(ByteUtils3.UTF8);

                // The UTF-8 JSON gets one trailing zero byte, and dataLength counts that byte.
                byte[] data = FrameUtils.concatArrays(codeContent, new byte[]{0});
                // Example: a 40-byte JSON text gives a 41-byte payload and dataSize 41.
                int dataSize = data.length;
                // This command is keyed by loadBytes(2); later commands use the login key from
                // getSrandLoginKeyBytes.
                byte[] key = loadBytes(2);

                // WifiCommandCallback handles the device's answer to the credentials command,
                // which is retried up to 20 times.
                WifiCommandCallback deviceCallback = new WifiCommandCallback(this);
                CommandRequest command = new CommandRequest();
                command.ackSn = 0;
                command.code = 33;
                command.payload = data;
                command.dataLength = dataSize;
                command.sessionKey = key;
                command.extraData = null;
                command.securityFlag = 2;
                command.extraKey = null;
                command.retryLimit = 20;
                command.callback = deviceCallback;
                sendRequest(command);
                break;
                // Each of these codes ends the run as a failure: notifyErrorCode disconnects and
                // reports it through statStart.
                case 406:
                case 409:
                case 410:
                case 411:
                case 412:
                case 413:
                case 414:
                    notifyErrorCode(msg.what);
                break;
            case 405:
                notifyConfigSuccess();
                break;
            case 300:
                    // msg.obj must be a Result. Its object is sent as a command event for devId
                    // unless the text is empty or "{}".
                    String report = String.valueOf(((Result) msg.obj).getObj());
                    if (!TextUtils.isEmpty(report) && !TextUtils.equals(report, "{}")) {
                        TuyaCommonUtils.sendCommandEvent(pairBean.devId, report);
                    }
                break;
                // 111 is the 100 s timeout armed by unbind, so a run that neither succeeds nor
                // fails in time ends here as a failure.
                case 111:
                case 112:
                    notifyErrorCode(msg.what);
                    break;
            default:
                return super.handleMessage(msg);
        }
        return false;
    }


    @Override
    public void unbind() {
        logDebug("connectDevice() called " + this + ",address = " + pairBean.address);
        // A run in state 11 or 14 is left alone, so a second call does not restart it. Any other
        // state, 12, 13 and 15 included, starts a new run.
        if (configStatus == 11 || configStatus == 14) {
            L.w(TAG, "connectOrRegisterDevice: already in connecting mConfigStatus = " + configStatus);
            return;
        }
        // Old messages are dropped before the 100 s timeout (message 111) is armed.
        // notifyConfigSuccess and statStart remove it again when the run ends.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(111, 100 * 1000);
        configStatus = 11;
        // Callbacks left from an earlier connection are dropped before the new connection starts.
        connectCallbacks.clear();

        noConfigMode = false;
        if (pairBean.isNoConfig()) {
            noConfigMode = true;
            String ssid = "", password = "", token = "", mac = "";
            // The credentials come from the map startActivation stored as pairBean.params; each
            // value is cast to String.
            Map<String, Object> data = pairBean.params;
            if (data != null) {
                ssid = (String) data.get("ssid");
                password = (String) data.get("password");
                token = (String) data.get("token");
                mac = (String) data.get("mac");
            }
            // Without ssid or token, message 400 fails the run through notifyErrorCode before any
            // connection is made; that failure also clears the timeout.
            if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(token)) {
                handler.sendEmptyMessage(400);
                return;
            }
            if (password == null) {
                password = "";
            }
            this.token = token;
            this.ssid = ssid;
            this.password = password;
            this.mac = mac;
            // The start time and stat records open only in no-config mode; notifyConfigSuccess or
            // statStart closes them.
            configStartTime = System.currentTimeMillis();
            BleWifiStatHelper.INSTANCE.startBleWifiConfigRecord(token, true);
            BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("token");
            BleWifiStatHelper.INSTANCE.onConfigStatEventStart(token, true);
        }
        stopRequested = false;
        // WifiV2ConnectListener2 follows the connection and drives the later steps.
        connectDevice2(new WifiV2ConnectListener2(this));
    }

    @Override
    public BLEDpResponseBean getDpResponse() {
        // Holds the response pairStore keeps for data point reports.
        return pairStore.pendingResponse;
    }

    @Override
    public boolean isConnected() {
        // True only while the run is connecting (11) or authenticating (14); a provisioned device
        // in state 12 gives false.
        return configStatus == 11 || configStatus == 14;
    }

    @Override
    public void connect() {

    }

    @Override
    public void bindController(ControllerBean controllerBean) {

    }


    @Override
    public void addDeviceListener(ConnectStatusListener connectStatusListener) {

    }

    @Override
    public void refreshState() {

    }

    @Override
    public String getDeviceName() {
        return pairBean.devId;
    }

    @Override
    public String getDeviceId() {
        return pairBean.uuid;
    }

    @Override
    public int getConnectionState() {
        return pairBean.deviceType;
    }



    public final void notifyConfigSuccess() {
        logDebug("notifyConfigSuccess , listener size = " + configListeners.size());
        // connectTime, read by getTimestamp, marks success. Removing all messages cancels the 100
        // s timeout and any queued step.
        connectTime = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        configStatus = 12;
        // From here on the pair store keeps data points under this address and devId.
        pairStore.bindDevice(pairBean.address, pairBean.devId);
        if (noConfigMode) {
            noConfigMode = false;
            // In no-config mode the BLE link is closed after success. The elapsed time is cut to
            // whole seconds: 12 500 ms gives 12.
            BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
            BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(true, "");
            int time = (int) (System.currentTimeMillis() - configStartTime) / 1000;
            BleWifiStatHelper.INSTANCE.onConfigStatEventSuccess(token, time, true);
        }
        synchronized (configListeners) {
            // Each listener gets the uuid and the device bean that ModuleBusiness holds for devId.
            ArrayList<ConnectStatusListener> list = new ArrayList<>(configListeners);
            for (ConnectStatusListener connectStatusListener : list) {
                connectStatusListener.notifyDevice(pairBean.uuid, ModuleBusiness.INSTANCE.getDeviceBean(pairBean.devId));
            }
            list.clear();
        }
    }

    public final void notifyErrorCode(int errorCode) {
        // Disconnects first, then ends the run as a failure with the code and message that
        // TuyaCommonUtils maps from errorCode.
        L.d(TAG, "onErrorPrint() called with: code = [" + errorCode + "],"+" disconnect address = "+pairBean.address);
        BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
        statStart(TuyaCommonUtils.getErrorCode(errorCode), TuyaCommonUtils.getConnectMessage(errorCode));
    }

    @Override
    public void clearPending() {
        // 207 has no case in handleMessage, so the base class handles it.
        handler.sendEmptyMessage(207);
    }

    @Override
    public boolean isRunning() {
        // A run that succeeded but has lost its link drops to 13 for good, so only state 12 with a
        // live link counts as running.
        if (configStatus == 12 && !isConnected2()) {
            configStatus = 13;
        }
        return configStatus == 12;
    }

    @Override
    public void startUpgrade(String s, int i, String s1, OnBleUpgradeListener onBleUpgradeListener) {
        // Upgrades always fail at once with "-1".
        onBleUpgradeListener.onFail("-1", "not support");
    }

    @Override
    public void resetFactory( IResultCallback callback) {
        L.d(TAG, "resetFactory() called with: iControlCallback = [" + callback + "]");
        // Command 6, with an empty payload, is sent under the login key with security flag 5. On
        // success the caller is told first and the session is cancelled 1 s later; on failure it
        // is cancelled at once.
        byte[] payload = new byte[0];
        byte[] key = getSrandLoginKeyBytes();
        ActionCallback2 deviceCallback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                callback.onSuccess();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelConfig();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                callback.onError("error",e.getMessage());
                cancelConfig();
            }
        };
        CommandRequest command = new CommandRequest();
        command.ackSn = 0;
        command.code = 6;
        command.payload = payload;
                command.dataLength = payload.length;
        command.sessionKey = key;
        command.extraData = null;
        command.securityFlag = 5;
        command.extraKey = null;
        command.retryLimit = 20;
        command.callback = deviceCallback;
        sendRequest(command);
    }

    public void cancelConfig() {
        // Like stopConfig, but it also unregisters the connection status listener that
        // startActivation registered, and reports code 1.
        status.set(3);
        handler.removeCallbacksAndMessages(null);
        BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
        BluetoothClientHolder.getInstance().client.unregisterConnectStatusListener(pairBean.address, connectStatusListener);
        statStart(TuyaCommonUtils.getErrorCode(1), TuyaCommonUtils.getConnectMessage(1));
    }

    @Override
    public void disconnect2() {
    }

    @Override
    public void removeDeviceListener(ConnectStatusListener listener) {
        // Null is ignored, and a listener already present is not added again, so each one is
        // notified once.
        if (listener == null) {
            return;
        }
        if (!configListeners.contains(listener)) {
            configListeners.add(listener);
        }
    }

    public final void statStart(String code, String msg) {
        logDebug("notifyConfigError() called with: code = [" + code + "]," +" disconnect address = "+pairBean.address);
        // Ends a run as a failure: pending messages, the timeout among them, are dropped and the
        // state becomes 13. The no-config stat record is closed once.
        handler.removeCallbacksAndMessages(null);
        configStatus = 13;
        if (noConfigMode) {
            noConfigMode = false;
            BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(false, code);
            BleWifiStatHelper.INSTANCE.onConfigStatEventFailure(token, code, true);
        }
        synchronized (configListeners) {
            ArrayList<ConnectStatusListener> list = new ArrayList<>(configListeners);
            for (ConnectStatusListener connectStatusListener : list) {
                // configError is passed to every listener and cleared afterwards, so a later
                // failure never carries stale detail.
                connectStatusListener.notifyResult(pairBean.devId, pairBean.uuid, pairBean.devName, pairBean.isForce, code, msg, configError);
            }
            list.clear();
        }
        configError = null;
    }

    @Override
    public void registerDataChannelListener(DataChannelListener dataChannelListener) {
        // Data channels always fail at once with -1.
        dataChannelListener.onFail(-1, "not support");
    }

    /**
     * Wi-Fi配网里面透传接口
     *
     * @param data
     * @param iResultCallback
     */
    @Override
    public void writeRawData(final byte[] data,  IResultCallback iResultCallback) {
        // Null or empty data is rejected before anything is sent. The callback is optional.
        if (data == null || data.length == 0) {
            if (iResultCallback != null) {
                iResultCallback.onError("error", "data is empty");
            }
            return;
        }
        int dataLength = data.length;
        byte[] loginKey = getSrandLoginKeyBytes();
        // The result is logged and passed to iResultCallback when one was given.
        ActionCallback2 deviceCallback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                if (iResultCallback != null) {
                    iResultCallback.onError("error", e.getMessage());
                }
            }
        };
        CommandRequest command = new CommandRequest();
        command.ackSn = 0;
        // Command 35, the same code that handlerBusinessRet hands to the data transfer listeners
        // when the device sends data.
        command.code = 35;
        command.payload = data;
        command.dataLength = dataLength;
        command.sessionKey = loginKey;
        command.extraData = null;
        command.securityFlag = 5;
        command.extraKey = null;
        command.retryLimit = 20;
        command.callback = deviceCallback;
        sendRequest(command);
    }


    @Override
    public void registerDataTransferListener(OnBleDataTransferListener listener) {
        // Null and duplicate listeners are ignored, so each receives incoming transferred data
        // once.
        if (listener == null) {
            return;
        }
        if (!dataTransferListeners.contains(listener)) {
            dataTransferListeners.add(listener);
        }
    }

    @Override
    public void unregisterDataTransferListener(OnBleDataTransferListener listener) {
        if (listener != null) {
            dataTransferListeners.remove(listener);
        }
    }

    @Override
    public void startPairing( IResultCallback iControlCallback) {
        // Command 5 with an empty payload. On success the caller is told and the session is
        // cancelled 1 s later; on failure it is cancelled at once, as in resetFactory.
        byte[] payload = new byte[0];
        byte[] key = getSrandLoginKeyBytes();
        ActionCallback2 deviceCallback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                iControlCallback.onSuccess();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelConfig();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                iControlCallback.onError("error",e.getMessage());
                cancelConfig();
            }
        };
        CommandRequest command = new CommandRequest();
        command.ackSn = 0;
        command.code = 5;
        command.payload = payload;
        command.dataLength = payload.length;
        command.sessionKey = key;
        command.extraData = null;
        command.securityFlag =5;
        command.extraKey = null;
        command.retryLimit = 20;
        command.callback =deviceCallback;
        sendRequest(command);
    }

    @Override
    public void cancelUpgrade() {

    }

    @Override
    public int registerRssiListener(final BleRssiListener rssiListener) {
        // The RSSI arrives later on the callback, where code 0 means success. The method returns 0
        // at once.
        BluetoothClientHolder.getInstance().client.readRssi(pairBean.address, new BleReadRssiResponse() {
            @Override
            public void onResponse(int code, Object data) {
                Integer result = (Integer) data;
                if (rssiListener != null) {
                    rssiListener.onResult(code == 0, result);
                }
            }
        });
        return 0;
    }

    @Override
    public void sendDpCommand(String localKey, String dps,  IResultCallback  iControlCallback) {
        L.d(TAG, "sendDps() called with: devId = [" + localKey + "], dps = [" + dps + "], iControlCallback = [" + iControlCallback + "]");
        logDebug("[publish] dps = " + dps);
        // The dps JSON is parsed into ids, types and packages. A missing list or no ids fails the
        // call before anything is sent.
        DpRequestData deviceCommand = TuyaCommonUtils.parseBleDps(2, localKey, dps);
        if (deviceCommand.dpIds == null || deviceCommand.packages == null || deviceCommand.dpTypes == null || deviceCommand.dpIds.size() == 0) {
            L.e(TAG, "sendDps dpIdList is empty");
            logDebug("[publish]no dps or dps is invalid");
            iControlCallback.onError("error", "no dps or dps is invalid");
            return;
        }
        // The parsed points are packed into one payload and sent as command 2. connectTime is
        // stamped after the send is queued, not when the device answers.
        byte[] data = TuyaCommonUtils.getDataSequence(deviceCommand.dpIds, deviceCommand.dpTypes, deviceCommand.packages);
        int data_len = data.length;
        byte[] loginkey = getSrandLoginKeyBytes();
        ActionCallback2 deviceCallback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                logDebug("[publish] onCommandSuccess ");
                iControlCallback.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                logDebug("[publish] error "+e.getMessage());
                iControlCallback.onError("error",e.getMessage());
            }
        };
        CommandRequest command = new CommandRequest();
        command.ackSn = 0;
        command.code = 2;
        command.payload = data;
        command.dataLength = data_len;
        command.sessionKey = loginkey;
        command.extraData = null;
        command.securityFlag = 5;
        command.extraKey = null;
        command.retryLimit = 20;
        command.callback = deviceCallback;
        sendRequest(command);
        connectTime = System.currentTimeMillis();
    }

    @Override
    public void startActivation(boolean isOld, boolean old, final String address, int deviceType, String loginKey, final String devId,
                                String uuid, String skill, String name, boolean checkBound, boolean isShare, Map<String, Object> bleMac) {
        // Must run before unbind: it fills every pairBean field the later steps read. A device
        // counts as paired when devId is non-empty, and bleMac becomes the params map that unbind
        // reads the credentials from.
        pairBean.address = address;
        pairBean.deviceType = deviceType;
        pairBean.loginKey = loginKey;
        pairBean.devId = devId;
        pairBean.isPaired = !TextUtils.isEmpty(devId);
        pairBean.isBind = checkBound;
        pairBean.isShare = isShare;
        pairBean.uuid = uuid;
        pairBean.productId = skill;
        pairBean.devName = name;
        pairBean.params = bleMac;
        // Registers the connection status listener; cancelConfig unregisters it.
        BluetoothClientHolder.getInstance().client.registerConnectStatusListener(pairBean.address, connectStatusListener);
    }

    /**
     * A device's answer of a function other than the device info and the pairing: its data point reports are
     * acknowledged with their sequence number (a report that did not parse gets the failure flag) and kept by the pair
     * store; its time requests get the cloud's time; its transferred data goes to the data transfer listeners; the other
     * answers are logged.
     */
    public final void handlerBusinessRet(Ret ret) {
        switch (ret.code) {
            case 0x8001:
            case 0x8003:
                // A report that failed to parse is acknowledged with the failure flag, not stored.
                // A timed report passes its dpTime to the store and an untimed one passes 0. A
                // successful report of neither type is neither acknowledged nor stored.
                if (!ret.reps.success()) {
                    L.e(TAG, "handlerBusinessRet: dp report parse error " + ret);
                    sendFlagCommand(ret.code, ret.sn, false);
                } else if (ret.reps instanceof TimeDpsReportRep) {
                    sendFlagCommand(ret.code, ret.sn, true);
                    TimeDpsReportRep reps = (TimeDpsReportRep) ret.reps;
                    pairStore.updateDpStatus(0, reps.dpTime, reps.bleDpResponseBean);
                } else if (ret.reps instanceof DpsReportRep) {
                    sendFlagCommand(ret.code, ret.sn, true);
                    pairStore.updateDpStatus(0, 0, ((DpsReportRep) ret.reps).bleDpResponseBean);
                }
                break;
            case 0x8011:
            case 0x8012:
                // The device asks for the time: TimeSyncListener answers with the cloud's, under the request's code and
                // sequence.
                if (ret.reps.success() && (ret.reps instanceof Time1ReqRep || ret.reps instanceof Time2ReqRep)) {
                    requestQueue.getServerTime(new TimeSyncListener(this, ret.code, ret.sn));
                }
                break;
            case 35:
                // Each data transfer listener gets the same byte array.
                if (ret.reps.success() && ret.reps instanceof DataTransferRep) {
                    byte[] value = ((DataTransferRep) ret.reps).value;
                    for (OnBleDataTransferListener listener : dataTransferListeners) {
                        listener.onReceive(value);
                    }
                }
                break;
            default:
                logDebug("handlerBusinessRet: " + ret);
                break;
        }
    }

    /** The link of a connected device broke: the listeners are told. */
    public final void disconnectAfterConnected() {
        logDebug("disconnectAfterConnected address = " + pairBean.address);
        // The loop runs on a copy, so a listener added during it is not told.
        for (ConnectStatusListener connectStatusListener : new ArrayList<>(configListeners)) {
            connectStatusListener.onConnectStatusChanged(pairBean.devId, "CONNECT_BREAK");
        }
    }

    public final void reportConnectStatus(boolean disconnect, String removeReason) {
        // Passes the devId, the disconnect flag and the reason to TuyaCommonUtils' delete log.
        TuyaCommonUtils.postMeshDeleteLog(pairBean.devId, disconnect, removeReason);
    }


    @Override
    public void stopActivator() {

    }

    public final void sendFlagCommand(int command, int type, boolean on) {

        // Acknowledges a device message by echoing its code as the command and its sequence as
        // ackSn. The payload is one byte, 0 for success and 1 for failure. Example: report 0x8001
        // with sequence 7 that parsed gives code 0x8001, ackSn 7 and payload {0}.
        byte[] data = new byte[]{on ? (byte) 0 : 1};
        int dataLength = data.length;
        byte[] loginKey = getSrandLoginKeyBytes();
        // The outcome is only logged; a failed acknowledgement is not sent again beyond the
        // request's retry limit.
        ActionCallback2 deviceCallback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        CommandRequest command2 = new CommandRequest();
        command2.ackSn = type;
        command2.code = command;
        command2.payload = data;
        command2.dataLength = dataLength;
        command2.sessionKey = loginKey;
        command2.extraData = null;
        command2.securityFlag = 5;
        command2.extraKey = null;
        command2.retryLimit = 20;
        command2.callback = deviceCallback;
        sendRequest(command2);
    }

}
