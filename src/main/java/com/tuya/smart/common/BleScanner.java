package com.tuya.smart.common;

import android.content.Context;
import android.os.ParcelUuid;

import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.LeScanResponse;
import com.tuya.sdk.blescan.ScanFilter;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's scanner of BLE mesh devices, made on the application's context: one scan request at a time, whose results
 * (each device once, by its address) go to the search callback, as does the scan's end.
 */
public class BleScanner implements LeScanResponse {
    public final TuyaBleScanner scanService;
    public volatile boolean stopped;
    /** The mesh name a device must carry, for a search by name. */
    public String meshName;
    /** The mesh address a device must have; -1 takes any. */
    public int meshAddress = -1;
    public final Map<String, SearchDeviceBean> scannedDevices = new HashMap<>();
    public SearchCallback searchCallback;
    public ScanRequest scanRequest;

    public BleScanner(Context context) {
        scanService = TuyaBleScanner.newInstance(context);
    }

    /** Searches for the devices that advertise one of the service UUIDs (any device, with none given). */
    public void scanByServiceUuids(final UUID[] serviceUuids, long timeoutMillis, SearchCallback callback) {
        stopped = false;
        scannedDevices.clear();
        searchCallback = callback;
        scanRequest = new ScanRequest.Builder().setDuration(timeoutMillis).setType(FilterTypeEnum.ADD)
                .setResponse(this).setTag("searchDeviceUnConnect").setScanFilter(new ScanFilter() {
                    @Override
                    public boolean filter(ScanLeBean bean) {
                        if (!filterOnly(bean)) {
                            return false;
                        }
                        bean.parseObject = toSearchDevice(bean);
                        return true;
                    }

                    @Override
                    public boolean filterOnly(ScanLeBean bean) {
                        return advertises(bean.scanRecord, serviceUuids);
                    }
                }).build();
        scanService.addScanRequest(scanRequest);
    }

    public void stopScan() {
        stopped = true;
        if (scanRequest != null) {
            scanService.removeScanRequest(scanRequest);
        }
    }

    @Override
    public void onDeviceFounded(ScanLeBean bean) {
        if (stopped) {
            return;
        }
        SearchDeviceBean device = bean.parseObject instanceof SearchDeviceBean ? (SearchDeviceBean) bean.parseObject : toSearchDevice(bean);
        synchronized (scannedDevices) {
            if (scannedDevices.containsKey(device.getMacAdress())) {
                return;
            }
            scannedDevices.put(device.getMacAdress(), device);
        }
        SearchCallback callback = searchCallback;
        if (callback != null) {
            callback.onDeviceFound(device);
        }
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanStop() {
        SearchCallback callback = searchCallback;
        if (callback != null) {
            callback.onSearchFinished();
        }
    }

    @Override
    public void onScanCancel() {
        SearchCallback callback = searchCallback;
        if (callback != null) {
            callback.onSearchCanceled();
        }
    }

    /** The mesh device the advertisement tells of, or, where it is none, the plain device. */
    static SearchDeviceBean toSearchDevice(ScanLeBean bean) {
        SearchDeviceBean device = bean.device == null ? null : TuyaCommonUtils.parseMeshSearchDevice(bean.device, bean.scanRecord, bean.rssi);
        if (device == null) {
            device = new SearchDeviceBean();
            device.setDevice(bean.device);
            device.setMacAdress(bean.device != null ? bean.device.getAddress() : bean.address);
            device.setRssi(bean.rssi);
            device.setScanRecord(bean.scanRecord);
        }
        return device;
    }

    /** Whether the advertisement lists one of the service UUIDs; with none given, any does. */
    static boolean advertises(byte[] record, UUID[] serviceUuids) {
        if (serviceUuids == null || serviceUuids.length == 0) {
            return true;
        }
        ScanRecord scanRecord = ScanRecord.parseFromBytes(record);
        if (scanRecord == null || scanRecord.getServiceUuids() == null) {
            return false;
        }
        for (UUID serviceUuid : serviceUuids) {
            if (scanRecord.getServiceUuids().contains(new ParcelUuid(serviceUuid))) {
                return true;
            }
        }
        return false;
    }
}
