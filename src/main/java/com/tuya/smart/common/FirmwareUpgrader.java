/*
 * Holds the settings and state of one firmware upgrade: target connector, handler, firmware name,
 * type, version, path, data and size, plus a running flag and two receivers of the outcome.
 * onUpgradeFailed is the failure path. It clears the running flag and reports code "304" with the
 * message to the OnBleUpgradeListener. When an UpgradeCallback is set, it also logs the failure,
 * writes an upgrade log for the controller's address, cancels the controller's upgrade, records
 * failure statistics and drops the controller's reference to its OTA helper.
 */
package com.tuya.smart.common;

import android.os.Handler;

import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.atomic.AtomicBoolean;

public class FirmwareUpgrader {
    public AtomicBoolean running;
    public DeviceConnector controller;
    public Handler handler;
    public String firmwareName;
    public int upgradeType;
    public UpgradeCallback callback;

    public OnBleUpgradeListener upgradeListener;
    public String version;
    public byte[] firmwareData;
    public String firmwarePath;
    /**
     * Not set by the constructor, so failure statistics report 0 unless it is assigned elsewhere.
     */
    public long firmwareSize;

    public FirmwareUpgrader(
        DeviceConnector controller,
        Handler handler,
        String firmwareName,
        int upgradeType,
        String version,
        String firmwarePath,
        OnBleUpgradeListener listener,
        UpgradeCallback callback
    ) {
        this.controller = controller;
        this.handler = handler;
        this.firmwareName = firmwareName;
        this.upgradeType = upgradeType;
        this.version = version;
        this.firmwarePath = firmwarePath;
        this.upgradeListener = listener;
        this.callback = callback;
        running = new AtomicBoolean(false);
    }

    public final void onUpgradeFailed(String errorMsg) {
        running.set(false);
        OnBleUpgradeListener upgradeListener = this.upgradeListener;
        if (upgradeListener != null) {
            upgradeListener.onFail("304", errorMsg);
        }
        UpgradeCallback callback = this.callback;
        if (callback != null) {
            long size = this.firmwareSize;
            String ver = this.version;
            // The callback must be a BleDeviceController.DeviceOtaCallback; any other
            // UpgradeCallback fails here with ClassCastException.
            BleDeviceController.DeviceOtaCallback otaHelper = (BleDeviceController.DeviceOtaCallback) callback;

            String TAG = "tyble_BleDeviceController";
            L.e(TAG, "otaHelper onFailure errorMsg:" + errorMsg + ", size:" + size + ", version:" + ver);
            BleLogWriter.instance.writeUpgradeLog(otaHelper.deviceController.controllerBean.address, "upgradeFail() called with: msg");
            otaHelper.deviceController.cancelUpgrade();
            OtaStatHelper helper = OtaStatHelper.SingletonHolder.INSTANCE;
            ControllerBean controllerBean = otaHelper.deviceController.controllerBean;
            helper.statFailure(controllerBean.devId, controllerBean.productId, errorMsg, size, ver);
            otaHelper.deviceController.otaHelper = null;
        }
    }



    /**
     * Empty type; onUpgradeFailed casts it to BleDeviceController.DeviceOtaCallback.
     */
    public interface UpgradeCallback {
    }

}
