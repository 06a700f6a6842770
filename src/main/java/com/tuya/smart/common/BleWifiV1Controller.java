/*
 * Runs a BLE-based Wi-Fi configuration session for one device. startActivation stores the device
 * data in pairBean; unbind then reads ssid, password and token from its params, marks the run as
 * in progress, starts the stats record, schedules an 80 s timeout and opens the BLE connection.
 * sendData writes outgoing data to the service's write characteristic, chaining chunk after chunk
 * from each write callback. Failure and cancel paths go through notifyError, which resets status,
 * disconnects, cancels handler tasks, records the failure and tells every listener. Many other
 * interface operations reply "not support" or do nothing.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.sdk.ble.core.analysis.BleWifiStatHelper;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.connect.bean.PairBean;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class BleWifiV1Controller implements BleDeviceApi {
    private static final String TAG = "tyble_WifiV1Controller";
    public static byte[] sampleBytes = new byte[]{1, 2, 3, 4, 5, 6};
    public static byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public String token = "";
    public String ssid = "";
    public String password = "";
    public int retryCount = 0;
    public List<byte[]> pendingPackets = new ArrayList<>();
    /**
     * 0 means idle and 1 means a configuration run is in progress; unbind sets 1 and notifyError
     * puts it back to 0.
     */
    public AtomicInteger status = new AtomicInteger(0);
    /**
     * Passed to the stats helper on failure; unbind clears it when a run starts and stopConfig
     * sets it to "100".
     */
    public String errorCode = "";
    public long configStartTime = 0;
    public PairBean pairBean;
    public byte[] payloadBytes;
    public List<byte[]> pendingChunks;
    /**
     * Runs on the main looper; notifyError removes every pending callback on it, including the
     * timeout posted by unbind.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public BleApiBusiness wifiApi;
    /**
     * Copy-on-write, so adding a listener while notifyError iterates is allowed; addDeviceListener
     * skips null and duplicate listeners.
     */
    public final List<ConnectStatusListener> listeners = new CopyOnWriteArrayList<>();
    public UUID serviceUuid = UUID.fromString("00001000-7475-7961-626c-636f6e666967");
    public UUID writeCharUuid = UUID.fromString("00001001-7475-7961-626c-636f6e666967");
    public UUID notifyCharUuid = UUID.fromString("00001002-7475-7961-626c-636f6e666967");
    public long startTimestamp = 0;
    public Runnable checkResultTask = new Runnable() {
        @Override
        public void run() {
            BleWifiV1Controller controller = BleWifiV1Controller.this;
            L.i(TAG, "checkResult: ");
            // Tokens of 10 or more characters send only indexes 2 through 9, e.g. "ABCDEFGHIJKL"
            // sends "CDEFGHIJ"; shorter tokens are sent whole.
            String tokenPart = controller.token.length() >= 10 ? controller.token.substring(2, 10) : controller.token;
            controller.wifiApi.requestDeviceListToken(tokenPart, new WifiConfigCheckListener(controller));
        }
    };


    public BleWifiV1Controller() {
        wifiApi = new BleApiBusiness();
        pairBean = new PairBean();
    }

    /**
     * Idle means status 0, the state notifyError leaves behind.
     */
    public static boolean isIdle(BleWifiV1Controller controller) {
        return controller.status.get() == 0;
    }

    @Override
    public long getTimestamp() {
        return configStartTime;
    }

    /**
     * Starts a Wi-Fi configuration run: startActivation must already have filled pairBean with an
     * address and with params holding ssid and token, and a call made while a run is in progress
     * is only logged.
     */
    @Override
    public void unbind() {
        L.d(TAG, "connectDevice() called " + this + ",address = " + pairBean.address);
        if (status.get() == 1) {
            L.e(TAG, "connectDevice: already for STATUS_CONFIG_ING");
        } else {
            Map<String, Object> params = pairBean.params;
            String ssidParam;
            String passwordParam;
            String tokenParam;
            // Without params every value is empty, so the check below reports "param error".
            if (params != null) {
                ssidParam = (String) params.get("ssid");
                passwordParam = (String) params.get("password");
                tokenParam = (String) params.get("token");
                String mac = (String) params.get("mac");
            } else {
                ssidParam = "";
                passwordParam = "";
                tokenParam = "";
            }
            // A missing ssid or token fails through notifyError, which also disconnects and
            // records a failure; a missing password becomes an empty string.
            if (TextUtils.isEmpty(ssidParam) || TextUtils.isEmpty(tokenParam)) {
                notifyError("param error");
                return;
            }
            String passwordValue = passwordParam == null ? "" : passwordParam;
            token = tokenParam;
            ssid = ssidParam;
            password = passwordValue;
            // An empty address is only logged: status stays unchanged and no listener is told.
            if (TextUtils.isEmpty(pairBean.address)) {
                L.e(TAG, "checkAddress: address is null,");
            } else {
                // Status is set before connecting, so a second call during the run is rejected by
                // the check above.
                status.set(1);
                errorCode = "";
                startTimestamp = System.currentTimeMillis();
                configStartTime = System.currentTimeMillis();
                BleWifiStatHelper.INSTANCE.startBleWifiConfigRecord(token, false);
                BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("token");
                BleWifiStatHelper.INSTANCE.onConfigStatEventStart(token, false);
                // Connection is retried 3 times with a 10000 ms timeout, and service discovery 3
                // times with a 3000 ms timeout.
                BleConnectOptions options = new BleConnectOptions.Builder().setConnectRetry(3).setConnectTimeout(10000)
                        .setServiceDiscoverRetry(3).setServiceDiscoverTimeout(3000).build();
                // Overall run limit of 80000 ms (80 s); notifyError cancels it through
                // removeCallbacksAndMessages.
                mainHandler.postDelayed(new TimeoutTask(this), 80000L);
                BluetoothClientHolder.getInstance().client.connect(pairBean.address, options, new BleProfileResponse(this));
            }
        }
    }

    @Override
    public BLEDpResponseBean getDpResponse() {
        return new BLEDpResponseBean();
    }

    @Override
    public boolean isConnected() {
        // Reports whether a configuration run is in progress (status 1), not the BLE link state.
        return status.get() == 1;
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

    @Override
    public void refreshState() {
        BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        callback.onError("error", "not support");
    }

    @Override
    public void stopConfig() {
        // The code is set before notifyError so the failure record carries "100".
        errorCode = "100";
        notifyError("cancel config");
    }

    @Override
    public void startUpgrade(String otaId, int type, String path, OnBleUpgradeListener listener) {
        listener.onFail("error", "not support");
    }

    @Override
    public void cancelUpgrade() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void registerDataTransferListener(OnBleDataTransferListener onBleDataTransferListener) {

    }

    @Override
    public void registerDataChannelListener(DataChannelListener listener) {
        listener.onFail(-1, "not support");
    }

    @Override
    public void unregisterDataTransferListener(OnBleDataTransferListener onBleDataTransferListener) {

    }

    @Override
    public void connect() {

    }

    @Override
    public void disconnect2() {

    }

    @Override
    public void clearPending() {

    }

    @Override
    public void addDeviceListener(ConnectStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeDeviceListener(ConnectStatusListener listener) {

    }

    /**
     * Every failure and cancel ends here: status goes back to 0, the link to pairBean.address is
     * dropped, all main-handler tasks are removed, the stats record is closed with errorCode, and
     * each listener receives result code "-1" with the message.
     */
    public final void notifyError(String errorMessage) {
        L.e(TAG, "notifyError: msg = " + errorMessage);
        status.set(0);
        BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
        mainHandler.removeCallbacksAndMessages(null);
        BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(false, errorCode);
        BleWifiStatHelper.INSTANCE.onConfigStatEventFailure(token, errorCode, false);
        synchronized (listeners) {
            // Listeners are called from a snapshot taken under the lock, so one added during the
            // callbacks is not called this time.
            List<ConnectStatusListener> listenersCopy = new ArrayList<>(listeners);
            for (ConnectStatusListener listener : listenersCopy) {
                listener.notifyResult(pairBean.devId, pairBean.uuid, pairBean.devName, pairBean.isForce, String.valueOf(-1), errorMessage, null);
            }
            listenersCopy.clear();
        }
    }

    /**
     * Writes one packet to writeCharUuid; on code 0 it sends the next entry of pendingChunks, so
     * chunks go out strictly one after another, and any nonzero code stops the chain through
     * notifyError.
     */
    public final void sendPeData(final byte[] bytes) {
        L.d(TAG, "sendPeData: write = " + TuyaCommonUtils.bytesToHexLiteral(bytes));
        BleWriteResponse bleWriteResponse = new BleWriteResponse() {
            @Override
            public void onResponse(int i) {
                L.d(TAG, "onResponse: code = " + i);
                if (i == 0) {
                    // keep writing the remaining chunks one after another
                    if (pendingChunks != null && pendingChunks.size() > 0) {
                        sendPeData(pendingChunks.remove(0));
                    }
                } else {
                    notifyError("send per data Error " + FrameUtils.bytesToHex(bytes));
                }
            }
        };

        BluetoothClientHolder.getInstance().client.write(pairBean.address, serviceUuid, writeCharUuid, bytes, bleWriteResponse);
    }

    @Override
    public void writeRawData(byte[] data, IResultCallback callback) {
        if (callback != null) {
            callback.onError("error", "not support");
        }
    }

    @Override
    public int registerRssiListener(final BleRssiListener rssiListener) {
        // Reads the RSSI once per call; the listener gets success when status is 0, and the method
        // always returns 0.
        BluetoothClientHolder.getInstance().client.readRssi(pairBean.address, new BleReadRssiResponse() {
            @Override
            public void onResponse(int status, Object data) {
                Integer rssi = (Integer) data;
                if (rssiListener != null) {
                    rssiListener.onResult(status == 0, rssi);
                }
            }
        });
        return 0;
    }

    /**
     * A 20-byte payload is written as one packet, while 21 bytes or more are split first;
     * pendingChunks is replaced on each split, so any chunks still queued from an earlier send are
     * dropped.
     */
    public final void sendData(byte[] data) {
        // data longer than 20 bytes is sent in 20-byte chunks
        if (data.length > 20) {
            byte[][] chunks = TuyaCommonUtils.splitByte2(data, 20);
            pendingChunks = new ArrayList<>(Arrays.asList(chunks));
            if (pendingChunks.size() > 0) {
                sendPeData(pendingChunks.remove(0));
            }
        } else {
            sendPeData(data);
        }
    }

    @Override
    public void sendDpCommand(String mac, String dps, IResultCallback callback) {
        callback.onError("error", "not support");
    }

    /**
     * Only stores the arguments in pairBean, with isPaired true when devId is non-empty; it must
     * run before unbind, which reads the address and params stored here.
     */
    @Override
    public void startActivation(boolean isAutoConnect, boolean isRetry, String address, int deviceType, String loginKey, String devId, String uuid, String productId, String devName, boolean isBind, boolean isShare, Map<String, Object> params) {
        pairBean.address = address;
        pairBean.deviceType = deviceType;
        pairBean.loginKey = loginKey;
        pairBean.devId = devId;
        pairBean.isPaired = !TextUtils.isEmpty(devId);
        pairBean.uuid = uuid;
        pairBean.productId = productId;
        pairBean.devName = devName;
        pairBean.params = params;
        pairBean.isBind = isBind;
        pairBean.isShare = isShare;
    }

    @Override
    public void bindController(ControllerBean controllerBean) {

    }

    @Override
    public void startPairing(IResultCallback callback) {
        callback.onError("error", "not support");
    }

    @Override
    public void stopActivator() {

    }

}
