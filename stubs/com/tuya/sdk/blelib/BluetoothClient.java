/*
 * Stand-in for the BLE radio library's client (com.tuya.sdk.blelib): there is no radio here. A scan finds
 * nothing, a connect fails once its timeout has passed, and every read, write or notify on a device that is
 * not connected fails at once. Only the members the SDK's BLE classes call.
 */
package com.tuya.sdk.blelib;

import android.app.PendingIntent;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.listener.BluetoothStateListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleMtuResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleReadResponse;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blelib.connect.response.BleUnnotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothClient {
    /** The answer code of a request that failed. */
    public static final int REQUEST_FAILED = -1;
    /** The connect status of a device that is not connected. */
    public static final int STATUS_DISCONNECTED = 0;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, List<BleConnectStatusListener>> statusListeners = new ConcurrentHashMap<>();
    public final List<BluetoothStateListener> stateListeners = new CopyOnWriteArrayList<>();

    public BluetoothClient(Context context) {
        this.context = context;
    }

    /** No device answers: the connect fails when the options' timeout has passed. */
    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    response.onResponse(REQUEST_FAILED, null);
                }
            }
        }, options == null ? 0 : options.connectTimeout);
    }

    public void disconnect(String mac) {
    }

    public void onlyDisconnect(String mac) {
    }

    public int getConnectStatus(String mac) {
        return STATUS_DISCONNECTED;
    }

    public void refreshCache(String mac) {
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            statusListeners.put(mac, list);
        }
        list.add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    public int write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        return fail(response);
    }

    public int writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        return fail(response);
    }

    /** Writes the frames one by one, waiting up to the timeout for each answer: no device is connected here. */
    public int write(String mac, UUID service, UUID character, byte[][] frames, long timeoutMillis) {
        return REQUEST_FAILED;
    }

    public int writeNoRsp(String mac, UUID service, UUID character, byte[][] frames, int timeoutMillis) {
        return REQUEST_FAILED;
    }

    public void read(String mac, UUID service, UUID character, BleReadResponse response) {
        if (response != null) {
            response.onResponse(REQUEST_FAILED, null);
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        if (response != null) {
            response.onResponse(REQUEST_FAILED);
        }
    }

    public void notifyMesh(String mac, UUID service, UUID character, BleNotifyResponse response) {
        notify(mac, service, character, response);
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        if (response != null) {
            response.onResponse(REQUEST_FAILED);
        }
    }

    public void readRssi(String mac, BleReadRssiResponse response) {
        if (response != null) {
            response.onResponse(REQUEST_FAILED, null);
        }
    }

    public void configMtu(String mac, int mtu, BleMtuResponse response) {
        if (response != null) {
            response.onResponse(REQUEST_FAILED, null);
        }
    }

    /** Nothing is in range: the scan finds no device and so sends nothing to the intent. */
    public void startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent) {
    }

    public void stopScan(PendingIntent callbackIntent) {
    }

    private int fail(BleWriteResponse response) {
        if (response != null) {
            response.onResponse(REQUEST_FAILED);
        }
        return REQUEST_FAILED;
    }
}
