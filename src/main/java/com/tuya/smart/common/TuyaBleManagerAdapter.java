/*
 * Implements the BLE manager interface mostly by forwarding each call to the TuyaBleManager
 * singleton. scanFilter is the exception: it parses one advertisement and files the device into
 * the bound or unbound scan cache. It returns a JSON description only for devices it reports, and
 * null otherwise. publishDps first looks the device up to attach its uuid, and the log callback
 * lives in a single slot on BleLogWriter.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;
import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.android.ble.api.BleConfigType;
import com.tuya.smart.android.ble.api.BleConnectStatusListener;
import com.tuya.smart.android.ble.api.BleLogCallback;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.ble.builder.BleConnectBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public class TuyaBleManagerAdapter implements ITuyaBleManager {
    /**
     * Returns null when parsing yields nothing or the device is not reported; otherwise it returns
     * the JSON built below.
     */
    @Override
    public String scanFilter(byte[] bArr, String str, String str2) {
        BleDeviceScanner instance = BleDeviceScanner.getInstance();
        BLEScanDevBean parseScanResult = BleDeviceParser.parseScanResult(str, str2, 0, bArr);
        if (parseScanResult != null) {
            L.d("tyble_Scanner", "onDeviceFounded() curBean  = " + parseScanResult);
            // There are four outcomes. A device that is not shared and not bound replaces its
            // entry in the unbound list and is reported. One that is not shared but bound replaces
            // its entry in the bound list, goes through the reset check and is not reported. One
            // that is shared but not bound is added to the unbound list and reported. One that is
            // shared and bound is reported only when it is missing from the device response list
            // and the synchronous reset check returns true, in which case it joins the unbound
            // list.
            if (!parseScanResult.isShare) {
                if (!parseScanResult.isBind) {
                    // Removing by uuid before adding keeps an older copy of the same device from
                    // lingering in the list.
                    instance.removeByUuid(parseScanResult.devUuId, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                    DeviceScanCache.INSTANCE.addNewScanDevBean(parseScanResult, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                } else {
                    instance.removeByUuid(parseScanResult.devUuId, DeviceScanCache.INSTANCE.mBindDeviceList);
                    ResetDeviceManager.INSTANCE.checkDeviceForReset(parseScanResult);
                    DeviceScanCache.INSTANCE.addNewScanDevBean(parseScanResult, DeviceScanCache.INSTANCE.mBindDeviceList);
                    // Clearing the result here makes the method return null for this bound device
                    // even though it was cached.
                    parseScanResult = null;
                }
            } else if (!parseScanResult.isBind || !instance.isInDeviceRespList(parseScanResult, ModuleBusiness.INSTANCE.getDeviceRespBeanList())) {
                if (!parseScanResult.isBind) {
                    // Unlike the other branches, this one adds without first removing an entry
                    // with the same uuid.
                    DeviceScanCache.INSTANCE.addNewScanDevBean(parseScanResult, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                } else {
                    instance.removeByUuid(parseScanResult.devUuId, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                    Boolean bool = ResetDeviceManager.INSTANCE.syncCheckDeviceForReset(parseScanResult);
                    // A null result counts as false, so the device stays unreported.
                    if (bool != null && bool.booleanValue()) {
                        DeviceScanCache.INSTANCE.addNewScanDevBean(parseScanResult, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                    } else {
                        parseScanResult = null;
                    }
                }
            } else {
                parseScanResult = null;
            }
        }
        if (parseScanResult == null) {
            return null;
        }
        String devUuId = parseScanResult.devUuId;
        boolean isProductKey = parseScanResult.isProductKey;
        String productId = parseScanResult.productId;
        int category = parseScanResult.category;
        String mac = parseScanResult.mac;
        boolean support5G = parseScanResult.support5G;
        boolean isShare = parseScanResult.isShare;
        boolean isBind = parseScanResult.isBind;
        JSONObject object = new JSONObject();
        object.put("id", devUuId);
        object.put("name", "");
        object.put("providerName", BleConfigType.PROVIDER_SINGLE_BLE.getType());
        object.put("configAction", "action_config");
        // Category 100 maps to the single-BLE config type and 200 to the Wi-Fi one; any other
        // category leaves configType out.
        if (category == 100) {
            object.put("configType", BleConfigType.CONFIG_TYPE_SINGLE.getType());
        } else if (category == 200) {
            object.put("configType", BleConfigType.CONFIG_TYPE_WIFI.getType());
        }
        object.put("mac", mac);
        object.put("uuid", devUuId);
        // productId is omitted only for a device that is both shared and bound.
        if (!isShare || !isBind) {
            object.put("productId", productId);
        }
        // Worked flag values: product key with 5G gives binary 11 = 3, product key without 5G
        // gives 10 = 2, 5G alone gives 01 = 1, and neither gives 0.
        String support5GBit;
        if (support5G) {
            support5GBit = "1";
        } else {
            support5GBit = "0";
        }
        // two-bit flag: product key bit followed by the 5G support bit
        object.put("flag", Integer.valueOf(Integer.parseInt(isProductKey ? "1" + support5GBit : "0" + support5GBit, 2)));
        return object.toJSONString();
    }

    @Override
    public void startBleConfig(long j, String str, Map<String, Object> map, ITuyaBleConfigListener iTuyaBleConfigListener) {
        TuyaBleManager.INSTANCE.configTuyaBleDevice(j, str, map, iTuyaBleConfigListener);
    }

    @Override
    public void stopBleConfig(String str) {
        TuyaBleManager.INSTANCE.configCancel(str);
    }

    @Override
    public void connectBleDevice(List<BleConnectBuilder> list) {
        TuyaBleManager.INSTANCE.connectBleDevice(list);
    }

    @Override
    public void disconnectLinkedIds(List<String> list) {
        TuyaBleManager.INSTANCE.disconnectLinkedIds(list);
    }

    @Override
    public void addScanLinkTaskIds(String str) {
        TuyaBleManager.INSTANCE.addConnectTask(str);
    }

    @Override
    public void notifyNoneForScan() {
        TuyaBleManager.INSTANCE.notifyNoneForScan();
    }

    @Override
    public void removeDeviceLocal(String str, IResultCallback iResultCallback) {
        TuyaBleManager.INSTANCE.removeDevice(str, iResultCallback);
    }

    @Override
    public void resetFactoryLocal(String str, IResultCallback iResultCallback) {
        TuyaBleManager.INSTANCE.resetFactory(str, iResultCallback);
    }

    @Override
    public void publishDps(String str, String str2, IResultCallback iResultCallback) {
        // The device must be known to ModuleBusiness, because the publish needs its uuid;
        // otherwise the callback, if present, gets a not-found error.
        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(str);
        if (deviceBean != null) {
            TuyaBleManager.INSTANCE.publishDps(str, str2, deviceBean.getUuid(), iResultCallback);
        } else if (iResultCallback != null) {
            iResultCallback.onError("error", "not found device");
        }
    }

    @Override
    public void startBleOta(String str, int i, String str2, String str3, OnBleUpgradeListener onBleUpgradeListener) {
        TuyaBleManager.INSTANCE.deviceFirmwareUpgrade(str, i, str2, str3, onBleUpgradeListener);
    }

    @Override
    public void cancelBleOta(String str) {
    }

    @Override
    public void postDataChannel(String str, String str2, DataChannelListener dataChannelListener) {
        TuyaBleManager.INSTANCE.sendDataChannelCommand(str, str2, dataChannelListener);
    }

    @Override
    public String getDeviceAllDps(String str) {
        return TuyaBleManager.INSTANCE.getAllDpsStatus(str);
    }

    @Override
    public void registerTransferListener(String str, OnBleDataTransferListener onBleDataTransferListener) {
        TuyaBleManager.INSTANCE.registerTransferListener(str, onBleDataTransferListener);
    }

    @Override
    public void unregisterTransferListener(String str, OnBleDataTransferListener onBleDataTransferListener) {
        TuyaBleManager.INSTANCE.unregisterTransferListener(str, onBleDataTransferListener);
    }

    @Override
    public void publishTransferData(String str, byte[] bArr, IResultCallback iResultCallback) {
        TuyaBleManager.INSTANCE.publishTransferData(str, bArr, iResultCallback);
    }

    @Override
    public void registerDeviceConnectStatus(String str, BleConnectStatusListener bleConnectStatusListener) {
        TuyaBleManager.INSTANCE.addBleConnectStatsListener(str, bleConnectStatusListener);
    }

    @Override
    public void unregisterDevcieConnectStatus(String str) {
        TuyaBleManager.INSTANCE.removeBleConnectStatsListener(str);
    }

    @Override
    public void readBleRssi(String str, BleRssiListener bleRssiListener) {
        TuyaBleManager.INSTANCE.requestRssi(str, bleRssiListener);
    }

    @Override
    public int getConfigDeviceFlag(String str) {
        return TuyaBleManager.INSTANCE.getConfigFlag(str);
    }

    @Override
    public boolean isBleLocalOnline(String str) {
        // Any status other than 12 reads as offline.
        if (TuyaBleManager.INSTANCE.getBleDeviceStatus(str) == 12) {
            return true;
        }
        return false;
    }

    @Override
    public void registerBusinessLog(BleLogCallback bleLogCallback) {
        // Only one log callback is kept; registering replaces the previous one.
        BleLogWriter.INSTANCE.logCallback = bleLogCallback;
    }

    @Override
    public void unregisterBusinessLog(BleLogCallback bleLogCallback) {
        // Clears the slot whatever callback is passed, even one that was never registered.
        BleLogWriter.INSTANCE.logCallback = null;
    }
}
