/*
 * Keeps one lazily created scanner whose single scan request sorts each BLE advertisement into the
 * DeviceScanCache lists. Each found device is parsed into a BLEScanDevBean, matched by device UUID
 * against the unbind and bind lists, and refreshed in place or added to the bind list. An optional
 * listener is notified only when a bean is newly added to the bind list. stopScan removes that
 * same request from the shared TuyaBleScanner.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.LeScanResponse;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.Iterator;
import java.util.List;

/**
 * Describe:负责扫描，管理缓存
 */
public final class BleDeviceScanner {

    /**
     * Shared instance, set on the first getInstance call and returned by every later one.
     */
    public static BleDeviceScanner instance;
    /**
     * Built once in the constructor; stopScan passes this exact object to removeScanRequest.
     */
    public ScanRequest scanRequest;

    public BleDeviceScanner() {
        scanRequest = new ScanRequest.Builder().setType(FilterTypeEnum.ADD).setDuration(30000L)
                .setTag("BLEScanner")
                .setResponse(new LeScanResponse() {
                    @Override
                    public void onDeviceFounded(final ScanLeBean device) {
                        // When the parser returns null the advertisement is dropped without
                        // touching either list.
                        BLEScanDevBean devBean = ScanRecordParser.parseScan(device.name, device.address, device.rssi, device.scanRecord);
                        if (devBean == null) return;
                        L.i("tyble_Scanner", "address = " + device.address + ", isBind = " + devBean.isBind + ", name = " + device.name + "，category = " + devBean.category + ",deviceType = " + devBean.deviceType);
                        // A shared device already cached in either list only gets refreshed. An
                        // unknown one joins the bind list only if its UUID appears in the module's
                        // device response list.
                        if (devBean.isShare) {
                            // Because of the short-circuit &&, the bind list is searched only when
                            // the unbind list has no UUID match.
                            if (!matchAndUpdate(devBean, DeviceScanCache.INSTANCE.mUnbindDeviceList)
                                    && !matchAndUpdate(devBean, DeviceScanCache.INSTANCE.mBindDeviceList)) {
                                if (isInDeviceRespList(devBean, ModuleBusiness.INSTANCE.getDeviceRespBeanList())) {
                                    DeviceScanCache.INSTANCE.addNewScanDevBean(devBean, DeviceScanCache.INSTANCE.mBindDeviceList);
                                    L.d("tyble_Scanner", "foundDevice to bind list." + devBean.toString());
                                    if (listener != null) {
                                        ((BleScanManager.ScanListener) listener).notifyChanged();
                                    }
                                }
                            }
                        } else {
                            // For unbound devices the return value is ignored, so a new unbound
                            // device is never cached here.
                            if (!devBean.isBind) {
                                // 只刷新已缓存的设备信息，不加入列表
                                matchAndUpdate(devBean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                            } else {
                                // A bound device with no UUID match is appended, and the listener
                                // hears about it once per addition.
                                if (!matchAndUpdate(devBean, DeviceScanCache.INSTANCE.mBindDeviceList)) {
                                    DeviceScanCache.INSTANCE.addNewScanDevBean(devBean, DeviceScanCache.INSTANCE.mBindDeviceList);
                                    L.d("tyble_Scanner", "foundDevice to bind list." + devBean.toString());
                                    if (listener != null) {
                                        ((BleScanManager.ScanListener) listener).notifyChanged();
                                    }
                                }
                            }
                        }


                    }

                    @Override
                    public void onScanStart() {
                        L.d("tyble_Scanner", "onScanStart() called");
                    }

                    @Override
                    public void onScanStop() {
                        L.d("tyble_Scanner", "onScanStop() called");
                    }

                    @Override
                    public void onScanCancel() {
                        L.d("tyble_Scanner", "onScanCancel() called");
                    }
                }).build();
    }


    /**
     * Stops at the first entry with an equal device UUID and returns true even when nothing is
     * copied. For example, with the same UUID and the same address, no copy happens and the result
     * is true. An empty list returns false.
     */
    public final boolean matchAndUpdate(final BLEScanDevBean foundDeviceBean, List<BLEScanDevBean> mDeviceList) {
        boolean result = false;
        for (BLEScanDevBean item : mDeviceList) {
            if (item.isDevUUIDEquals(foundDeviceBean)) {
                result = true;

                if (!item.isAddressEquals(foundDeviceBean)) {
                    item.copyObj(foundDeviceBean);
                }
                break;
            }
        }

        return result;
    }


    /**
     * A null or empty response list means no match. TextUtils.equals treats two null UUIDs as
     * equal.
     */
    public final boolean isInDeviceRespList(BLEScanDevBean scannedBean, List<DeviceRespBean> respList) {
        if (respList == null || respList.size() == 0) {
            return false;
        }
        for (DeviceRespBean respBean : respList) {
            if (TextUtils.equals(respBean.getUuid(), scannedBean.devUuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every entry with the UUID, duplicates included. Iterator.remove avoids a
     * ConcurrentModificationException, and the list must support removal.
     */
    public final void removeByUuid(String uuId, List<BLEScanDevBean> deviceList) {
        final Iterator<BLEScanDevBean> iteratorUnbind = deviceList.iterator();
        while (iteratorUnbind.hasNext()) {
            BLEScanDevBean devBean = iteratorUnbind.next();
            if (TextUtils.equals(devBean.devUuId, uuId)) {
                iteratorUnbind.remove();
            }
        }
    }


    /**
     * Synchronized so that concurrent first calls create only one scanner.
     */
    public synchronized static BleDeviceScanner getInstance() {
        if (instance == null) {
            instance = new BleDeviceScanner();
        }
        return instance;
    }

    /**
     * Stop ble device scan
     */
    public void stopScan() {
        L.d("tyble_Scanner", "stopWithNoneClearCache.....");
        // Only the request is removed; beans already in the DeviceScanCache lists stay.
        TuyaBleScanner.newInstance(TuyaSdk.getApplication()).removeScanRequest(scanRequest);
    }

    public interface ScanStateListener {

    }

    /**
     * Null until setListener is called; the scan callback checks for null before notifying.
     */
    public ScanStateListener listener;

    public void setListener(ScanStateListener listener) {
        this.listener = listener;
    }
}
