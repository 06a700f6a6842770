/*
 * Handles the result of a BLE connection attempt for a WifiBaseConnect owner. On every response it
 * resets the owner's send worker, records the connect time and clears the connecting flag, then
 * posts a message to the owner's handler. With no GATT profile it sends message 200. When the
 * services expose both the mesh write and mesh notify characteristics it sends 202 after 200 ms;
 * otherwise it sends 201.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.common.utils.L;

import java.util.Iterator;
import java.util.List;

public class ConnectStatusHandler implements BleConnectResponse {
    public final WifiBaseConnect owner;
    public ConnectStatusHandler(WifiBaseConnect v2WIFIBaseConnect) {
        this.owner = v2WIFIBaseConnect;
    }

    @Override
    public void onResponse(int code, Object data) {
        // data is expected to be a BleGattProfile or null, and null takes the 200 branch.
        BleGattProfile profile = (BleGattProfile)data;
        L.d("tyble_V2WIFIBaseConnect", "connect onResponse code " + code);
        BleWriteWorker sendThread = owner.sendThread;
        // The sequence counter goes back to 0 and the minimum level goes back to NORMAL before the
        // profile is checked, so this happens on failure as well as on success.
        sendThread.sequence.counter.set(0);
        sendThread.minLevel = XRequest.Level.NORMAL;
        owner.connectTime = System.currentTimeMillis();
        WifiBaseConnect.setConnecting(owner,false);
        if (profile == null) {
            owner.handler.sendEmptyMessage(200);
        } else {
            WifiBaseConnect mBaseConnect = owner;
            List<BleGattService> services = profile.getServices();
            boolean isWriteCharacter = false;
            boolean isNotifyCharacter = false;
            BleGattService service;
            Iterator it = services.iterator();
            while (it.hasNext()) {
                service = (BleGattService) it.next();
                // The two flags may come from characteristics in different services, and the loop
                // scans every service rather than stopping at the first match.
                for (BleGattCharacter character : service.getCharacters()) {
                    if (character.getUuid().equals(MeshGattUuids.meshDataWriteUuid)) {
                        isWriteCharacter = true;
                    }
                    else if (character.getUuid().equals(MeshGattUuids.meshDataNotifyUuid)) {
                        isNotifyCharacter = true;
                    }
                }
            }
            if (isWriteCharacter && isNotifyCharacter) {
                L.d("tyble_V2WIFIBaseConnect", "initRemoteDeviceData ... send CONNECT_DISCOVER_SERVICE");
                mBaseConnect.handler.sendEmptyMessageDelayed(202, 200);
                return;
            }
            L.d("tyble_V2WIFIBaseConnect", "initRemoteDeviceData ... data error.");
            mBaseConnect.handler.sendEmptyMessage(201);
        }
    }
}
