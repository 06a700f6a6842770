package com.tuya.smart.common;

import android.content.Context;

import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.LeScanResponse;
import com.tuya.sdk.blescan.ScanFilter;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.sdk.blescan.TuyaBleScanner;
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

    /** Whether the advertisement lists one of the service UUIDs (16- or 128-bit lists); with none given, any does. */
    static boolean advertises(byte[] record, UUID[] serviceUuids) {
        if (serviceUuids == null || serviceUuids.length == 0) {
            return true;
        }
        if (record == null) {
            return false;
        }
        int index = 0;
        while (index + 1 < record.length) {
            int length = record[index] & 0xff;
            int end = index + 1 + length;
            if (length == 0 || end > record.length) {
                break;
            }
            int type = record[index + 1] & 0xff;
            if (type == 0x02 || type == 0x03) {
                for (int p = index + 2; p + 1 < end; p += 2) {
                    long value = (record[p] & 0xff) | (record[p + 1] & 0xff) << 8;
                    if (listed(new UUID(value << 32 | 0x1000L, 0x800000805F9B34FBL), serviceUuids)) {
                        return true;
                    }
                }
            } else if (type == 0x06 || type == 0x07) {
                for (int p = index + 2; p + 16 <= end; p += 16) {
                    long least = 0;
                    long most = 0;
                    for (int i = 7; i >= 0; i--) {
                        least = least << 8 | (record[p + i] & 0xff);
                        most = most << 8 | (record[p + 8 + i] & 0xff);
                    }
                    if (listed(new UUID(most, least), serviceUuids)) {
                        return true;
                    }
                }
            }
            index = end;
        }
        return false;
    }

    private static boolean listed(UUID uuid, UUID[] serviceUuids) {
        for (UUID serviceUuid : serviceUuids) {
            if (uuid.equals(serviceUuid)) {
                return true;
            }
        }
        return false;
    }
}
