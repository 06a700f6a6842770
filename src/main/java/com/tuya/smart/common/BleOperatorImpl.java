/*
 * Implements the BLE operator interface as a thin facade with no state of its own. Adapter
 * switching and capability checks go to BluetoothHelper. System-level scans and RSSI reads go to
 * the shared Bluetooth client. Config scans go to the BleConfigScanner singleton. Connections and
 * their status listeners go to NormalBleConnectManager, keyed by MAC address. Stopping a config
 * scan and clearing caches work directly on the scanner singleton's fields rather than through its
 * methods.
 */
package com.tuya.smart.common;

import android.app.PendingIntent;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.ble.core.manager.NormalBleConnectManager;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.sdk.blescan.utils.BluetoothHelper;
import com.tuya.smart.android.ble.ITuyaBleOperator;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.LeConnectResponse;
import com.tuya.smart.android.ble.api.LeConnectStatusResponse;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

/**
 * @see ITuyaBleOperator
 */
public class BleOperatorImpl implements ITuyaBleOperator {

    @Override
    public boolean closeBluetooth() {
        return BluetoothHelper.closeBluetooth();
    }

    @Override
    public boolean isBluetoothOpened() {
        return BluetoothHelper.isBluetoothEnabled();
    }

    @Override
    public boolean isBleSupported() {
        return BluetoothHelper.isBleSupported();
    }

    @Override
    public boolean openBluetooth() {
        return BluetoothHelper.openBluetooth();
    }

    @Override
    public void startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent intent) {
        // Filters, settings and the PendingIntent are passed unchanged to the shared client;
        // stopScan takes the PendingIntent that identifies which scan to end.
        BluetoothClientHolder.getInstance().client.startScan(filters, settings, intent);
    }

    @Override
    public void stopScan(PendingIntent pendingIntent) {
        BluetoothClientHolder.getInstance().client.stopScan(pendingIntent);
    }

    @Override
    public void startLeScan(LeScanSetting scanSetting, TyBleScanResponse response) {
        BleConfigScanner.getInstance().startScan(scanSetting, response);
    }

    @Override
    public void stopLeScan() {
        // Stops a config scan in two steps on the shared scanner: it drops the stored response,
        // then removes the scanner's current request from the scanner built for the application
        // context.
        BleConfigScanner scanner = BleConfigScanner.getInstance();
        scanner.scanResponse = null;
        TuyaBleScanner.newInstance(TuyaSdk.getApplication()).removeScanRequest(scanner.scanRequest);
    }

    @Override
    public void startLeScan(int timeout, ScanType scanType, TyBleScanResponse response) {
        // This overload wraps the timeout and a single scan type into a setting, then behaves like
        // the setting-based startLeScan.
        LeScanSetting setting = new LeScanSetting.Builder().setTimeout(timeout).addScanType(scanType).build();
        BleConfigScanner.getInstance().startScan(setting, response);
    }

    @Override
    public void connectBleDevice(String mac, LeConnectResponse leConnectResponse) {
        NormalBleConnectManager.INSTANCE.connectBleDevice(mac, leConnectResponse);
    }

    @Override
    public void registerBleConnectStatus(String mac, LeConnectStatusResponse response) {
        NormalBleConnectManager.INSTANCE.registerBleConnectStatus(mac, response);
    }

    @Override
    public void unregisterBleConnectStatus(String mac) {
        NormalBleConnectManager.INSTANCE.unregisterBleConnectStatus(mac);
    }

    @Override
    public void disconnectBleDevice(String mac) {
        NormalBleConnectManager.INSTANCE.disconnectBleDevice(mac);
    }

    @Override
    public void clearLeCache() {
        // Both the device scan cache and the config scanner's own result cache are cleared, so
        // later scans start without earlier results from either.
        DeviceScanCache.INSTANCE.clearCache();
        BleConfigScanner.getInstance().scanResultCache.clear();
    }

    @Override
    public int getBondState(String mac) {
        return BluetoothHelper.getBondState(mac);
    }

    @Override
    public void readBluetoothRssi(String mac, BleRssiListener rssiListener) {
        BluetoothClientHolder.getInstance().client.readRssi(mac, new BleReadRssiResponse() {
            @Override
            public void onResponse(int code, Object data) {
                // The response data is cast to Integer, and a code of 0 counts as success. The
                // value is passed on whatever the code, so the listener must check the boolean
                // before trusting the RSSI. With a null listener the result is dropped.
                Integer rssi = (Integer) data;
                if (rssiListener != null) {
                    rssiListener.onResult(code == 0, rssi);
                }
            }
        });
    }

}
