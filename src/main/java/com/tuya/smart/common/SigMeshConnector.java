/*
 * Manages the BLE GATT connection to one found SIG mesh device and reports progress through a
 * BleSearchCallback. startLogin stores the device bean and calls connectDevice. That method
 * registers connectStatusListener for the MAC, then either reports at once if the device is
 * already connected or connects with retries and passes on the discovered services. connectSuccess
 * is shared by connectDevice and the listener so that found and status reports fire once per
 * connection. restartConnect clears the cache, disconnects after 500 ms and connects again after 3
 * s. stopLogin cancels those pending steps and tears the link down.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SigMeshConnector {

    private static final String TAG = "ConnectSigMesh";

    /**
     * Taken from the BluetoothClientHolder3 singleton, so every connector shares one client.
     */
    public BluetoothClient bluetoothClient;
    public BleSearchCallback callback;
    /**
     * Runs the delayed restart steps on the main thread; stopLogin clears every message posted to
     * it.
     */
    public Handler mainHandler;
    public SearchDeviceBean searchDeviceBean;
    /**
     * True from a reported connection until a drop or a stop; it stops onDeviceFound and
     * onDeviceStatus from firing twice.
     */
    public boolean connectSuccess = false;
    /**
     * Set only by restartConnect and cleared by startLogin; it raises connect retries from 3 to 4
     * and is passed to onDeviceStatus.
     */
    public boolean reconnectFlag;
    /** The provisioning run's connect delegate: the same one its constructor was given as callback. */
    public BleSearchCallback connectCallback;

    public SigMeshConnector(BleSearchCallback callback) {
        bluetoothClient = BluetoothClientHolder3.getInstance().getBluetoothClient();
        this.callback = callback;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Closes the connection to the device: {@link #stopLogin}. */
    public void disconnect() {
        stopLogin();
    }

    public void onDestroy() {
        TuyaCommonUtils.logDebug(TAG, "onDestroy");
        stopLogin();
    }

    /**
     * Without a stored device this reports code 20019 and schedules nothing.
     */
    public void restartConnect() {
        if (searchDeviceBean == null) {
            TuyaCommonUtils.logWarn(TAG, "searchDeviceBean is null");
            callback.onDeviceFoundWithExtra(null, "20019", "searchDeviceBean is null");
            return;
        }
        reconnectFlag = true;
        // The listener is removed before the forced disconnect, and connectDevice registers it
        // again when the 3 s step runs.
        connectSuccess = false;
        //先解除连接状态监听器
        unregisterStatusListener();
        //直接refreshCache() 清除蓝牙缓存
        bluetoothClient.refreshCache(searchDeviceBean.getMacAdress());
        //重新连接gatt之前先disconnect()释放一下
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bluetoothClient.disconnect(searchDeviceBean.getMacAdress());
            }
        }, 500);
        //等3s再连接
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectDevice();
            }
        }, 3000);
    }

    /**
     * Does nothing until a device has been stored.
     */
    public void unregisterStatusListener() {
        if (searchDeviceBean != null && connectStatusListener != null) {
            bluetoothClient.unregisterConnectStatusListener(searchDeviceBean.getMacAdress(), connectStatusListener);
        }
    }

    public void stopLogin() {
        TuyaCommonUtils.logDebug(TAG, "stopLogin");
        connectSuccess = false;
        // Dropping all pending posts keeps a scheduled disconnect or reconnect from restartConnect
        // from running after a stop.
        mainHandler.removeCallbacksAndMessages(null);
        if (searchDeviceBean != null) {
            TuyaCommonUtils.logDebug(TAG, "stopLogin mac: " + searchDeviceBean.getMacAdress());
            unregisterStatusListener();
            String macAdress = searchDeviceBean.getMacAdress();
            // An empty MAC skips the disconnect and cache refresh, but the listener is still
            // removed.
            if (!TextUtils.isEmpty(macAdress)) {
                bluetoothClient.disconnect(macAdress);
                bluetoothClient.refreshCache(macAdress);
            }
        }
    }

    public void startLogin(SearchDeviceBean searchDeviceBean) {
        this.searchDeviceBean = searchDeviceBean;
        reconnectFlag = false;
        if (searchDeviceBean == null) {
            TuyaCommonUtils.logWarn(TAG, "searchDeviceBean is null");
            callback.onDeviceFoundWithExtra(null, "20019", "searchDeviceBean is null");
            return;
        }
        connectDevice();
    }

    /**
     * Requires a non-null searchDeviceBean, because its MAC is read with no check; both callers
     * return early when it is null.
     */
    public final void connectDevice() {
        connectSuccess = false;

        int connectTimes = 3;

        if (reconnectFlag) {
            connectTimes = 4;
        }

        bluetoothClient.registerConnectStatusListener(searchDeviceBean.getMacAdress(), connectStatusListener);

        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(connectTimes)   // 连接失败重试次数
                .setConnectTimeout(4000)   // 连接超时4s
                .setServiceDiscoverRetry(2)  // 发现服务如果失败重试2次
                .setServiceDiscoverTimeout(5000)  // 发现服务超时5s
                .build();
        // This status lookup uses the uppercased MAC, while the other client calls pass the MAC as
        // stored.
        int connectStatus = BluetoothClientHolder3.getInstance().getBluetoothClient().getConnectStatus(searchDeviceBean.getMacAdress().toUpperCase());
        // 2: 设备已连接
        if (connectStatus == 2) {
            TuyaCommonUtils.logDebug(TAG, "already connect success just notify");
            if (!connectSuccess) {
                callback.onDeviceFound(searchDeviceBean, "20018");
                callback.onDeviceStatus(searchDeviceBean, reconnectFlag);
            }
            connectSuccess = true;
        } else {
            bluetoothClient.connect(searchDeviceBean.getMacAdress(), options, new BleConnectResponse() {
                @Override
                public void onResponse(int code, Object data) {
                    BleGattProfile profile = (BleGattProfile) data;
                    TuyaCommonUtils.logWarn(TAG, "connect response: " + code);
                    // Any nonzero code reports 20019 with the code appended to "connect fail " and
                    // drops the status listener, so no later break-off is reported for this
                    // attempt.
                    if (code != 0) {
                        callback.onDeviceFoundWithExtra(searchDeviceBean, "20019", "connect fail " + code);
                        unregisterStatusListener();
                    } else {
                        TuyaCommonUtils.logWarn(TAG, "service size: " + profile.getServices().size());
                        // Only the services go out here; the found and status reports come from
                        // connectStatusListener on status 16.
                        callback.onServicesDiscovered(profile.getServices());
                    }
                }
            });
        }
    }

    /**
     * Status 16 marks the link as up and reports it once. Any other status after a success reports
     * 210035 once and clears connectSuccess, so repeated drops send a single report.
     */
    public BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            TuyaCommonUtils.logWarn(TAG, "onConnectStatusChanged: " + mac + " status: " + status);
            // 16: 连接成功
            if (status == 16) {
                TuyaCommonUtils.logDebug(TAG, "connect onSuccess");
                if (!connectSuccess) {
                    callback.onDeviceFound(searchDeviceBean, "20018");

                    callback.onDeviceStatus(searchDeviceBean, reconnectFlag);
                }
                connectSuccess = true;
            } else {
                if (connectSuccess) {
                    TuyaCommonUtils.logWarn(TAG, "unknow error connect break off");

                    callback.onDeviceFoundWithExtra(searchDeviceBean, "210035", "connect break off");

                    connectSuccess = false;
                }
            }
        }
    };
}
