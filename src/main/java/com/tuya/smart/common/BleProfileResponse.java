/*
 * Checks the GATT profile returned by a BLE connect and, if the configured service holds both the
 * write and notify characteristics, subscribes to notifications with a WifiV1NotifyHandler bound
 * to the same controller. Every failure sets the controller's errorCode, calls notifyError and
 * stops, so no subscription is made.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;

/**
 * BleProfileResponse - BleConnectResponse impl
 * <p>
 * 连接结果返回时:
 * 1. 取出配网服务
 * 2. 验证服务中是否包含 writeCharUuid + notifyCharUuid
 * 3. 调用 notify(address, serviceUuid, notifyCharUuid, new WifiV1NotifyHandler(config)) 订阅特征通知
 * <p>
 * 当 response status != 0 时: errorCode="101" + notifyError("connect error")
 * 当服务为 null 时: errorCode="101" + notifyError("pro file is null")
 * 当 character 不完整时: errorCode="102" + notifyError("character error")
 */
public class BleProfileResponse implements BleConnectResponse {

    public final BleWifiV1Controller config;

    public BleProfileResponse(BleWifiV1Controller config) {
        this.config = config;
    }

    @Override
    public void onResponse(int status, Object profileObj) {
        BleGattProfile profile = (BleGattProfile) profileObj;
        BleWifiV1Controller ctrl = this.config;
        // The start time is stamped before the status check, so it is recorded even when the
        // connection failed.
        ctrl.configStartTime = System.currentTimeMillis();

        // Any non-zero status counts as a failed connect.
        if (status != 0) {
            ctrl.errorCode = "101";
            ctrl.notifyError("connect error");
            return;
        }

        BleGattService notifyService = profile.getService(ctrl.serviceUuid);
        if (notifyService == null) {
            ctrl.errorCode = "101";
            ctrl.notifyError("pro file is null");
            return;
        }

        boolean hasWriteChar = false;
        boolean hasNotifyChar = false;
        for (BleGattCharacter item : notifyService.getCharacters()) {
            if (item.getUuid().equals(ctrl.writeCharUuid)) {
                hasWriteChar = true;
            } else if (item.getUuid().equals(ctrl.notifyCharUuid)) {
                hasNotifyChar = true;
            }
        }

        if (!hasWriteChar || !hasNotifyChar) {
            ctrl.errorCode = "102";
            ctrl.notifyError("character error");
            return;
        }

        // The subscription goes to the device at pairBean.address through the shared
        // BleClientManager client, and later notifications are handled by WifiV1NotifyHandler.
        BleClientManager.getInstance().client
                .notify(ctrl.pairBean.address, ctrl.serviceUuid, ctrl.notifyCharUuid, new WifiV1NotifyHandler(ctrl));
    }
}
