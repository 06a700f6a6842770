/*
 * Reacts to a BLE connection result by resetting the controller's per-connection state and
 * choosing the next handler message. A null profile reports failure. Otherwise the discovered
 * characteristics are matched against the expected UUIDs and recorded as bits in notifyFlags, and
 * those bits decide whether discovery continues.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.common.utils.L;

import java.util.List;

public class BleConnectResponseHandler implements BleConnectResponse {
    public final AbsBleController controller;

    public BleConnectResponseHandler(AbsBleController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(int code, Object data) {
        final BleGattProfile profile = (BleGattProfile) data;
        L.d("tyble_AbsController", "connect onResponse code " + code);
        // Clearing these means a new connection starts from a zero request sequence and the NORMAL
        // minimum level; the controller is also marked not connected before the services are
        // checked.
        controller.connectTime = System.currentTimeMillis();
        controller.requestThread.sequence.counter.set(0);
        controller.requestThread.minLevel = XRequest.Level.NORMAL;
        AbsBleController.setConnected(controller, false);
        if (profile == null) {
            controller.handler.sendEmptyMessage(200);
        } else {
            List<BleGattService> services = profile.getServices();
            L.d("tyble_AbsController", "discoverServices...");
            // One bit per expected characteristic found on the device
            controller.notifyFlags = 0;
            for (BleGattService service : services) {
                for (BleGattCharacter character : service.getCharacters()) {
                    // Each characteristic sets at most one bit, matched in the order write,
                    // notify, fast-provision write, fast-provision notify.
                    if (character.getUuid().equals(controller.getWriteUuid())) {
                        controller.notifyFlags |= 1;
                    } else if (character.getUuid().equals(controller.getNotifyUuid())) {
                        controller.notifyFlags |= 2;
                    } else if (character.getUuid().equals(MeshGattUuids.fastProvisionWriteUuid)) {
                        controller.notifyFlags |= 4;
                    } else if (character.getUuid().equals(MeshGattUuids.fastProvisionNotifyUuid)) {
                        controller.notifyFlags |= 8;
                    }
                }
            }
            // Only write and notify are required: flags 7 give 7 & 3 = 3, so 202 follows after 200
            // ms; notify alone gives 2, so 201 is sent.
            if ((controller.notifyFlags & 3) == 3) {
                L.d("tyble_AbsController", "initRemoteDeviceData ... send CONNECT_DISCOVER_SERVICE");
                controller.handler.sendEmptyMessageDelayed(202, 200L);
            } else {
                L.d("tyble_AbsController", "initRemoteDeviceData ... data error.");
                controller.handler.sendEmptyMessage(201);
            }
        }
    }
}
