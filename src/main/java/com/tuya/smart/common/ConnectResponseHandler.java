/*
 * Receives the result of a BLE connect request and checks that the device exposes the expected
 * GATT layout before the connection is accepted. It builds a map from characteristic UUID to
 * service UUID out of the discovered profile and stores it in the action's extras. That map is
 * compared against the matcher's two characteristic lists. Every outcome goes back to
 * BleConnectAction: onWarning on a match, otherwise onErrorCode with code 200 and a message key.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.List;

/**
 * 连接命令监听
 */


public class ConnectResponseHandler implements BleConnectResponse {

    public final BleConnectAction action;

    public ConnectResponseHandler(BleConnectAction bleConnectAction) {
        action = bleConnectAction;
    }

    @Override
    public void onResponse(int code, Object data) {
        // The code argument is only logged; a null profile alone decides that the connection
        // failed.
        BleGattProfile bleGattProfile = (BleGattProfile) data;
        L.d("tyble_BleConnectAction", "connect onResponse code " + code);
        if (bleGattProfile == null) {
            action.onErrorCode(action.device.mac, 200, "MSG_CONN_ERROR_CONNECT_STAT");
        } else {
            // 连接成功，获取服务列表 
            if (bleGattProfile.getServices() != null) {
                List<BleGattService> services = bleGattProfile.getServices();
                L.d("tyble_BleConnectAction", "discoverServices...");
                BleServiceMatcher matcher = action.device;
                List<BleServiceMatcher.CharacteristicInfo> primaryCharacters = matcher.characteristics;
                List<BleServiceMatcher.CharacteristicInfo> secondaryCharacters = matcher.writeCharacteristics;
                // map each characteristic uuid to the uuid of its service
                action.extras = new HashMap<>();
                for (BleGattService service : services) {
                    String serviceUuid = service.getUUID().toString();
                    for (BleGattCharacter character : service.getCharacters()) {
                        String characterUuid = character.getUuid().toString();
                        // If two services share a characteristic UUID, the later service wins, so
                        // a spec can fail even though the device has that characteristic.
                        action.extras.put(characterUuid, serviceUuid);
                    }
                }
                boolean mismatch = false;
                // Only specs with mustMatch set are checked, and a characteristic absent from the
                // map yields null, which never equals the service string. Example: a spec expects
                // characteristic A under service S, but the device has A under T; the map gives T
                // and the check fails.
                for (BleServiceMatcher.CharacteristicInfo spec : primaryCharacters) {
                    if (spec.mustMatch && !TextUtils.equals(action.extras.get(spec.characteristicUuid.toString()),
                            spec.serviceUuid.toString())) {
                        mismatch = true;
                        break;
                    }
                }
                // The write list is checked even after the first loop found a mismatch, because
                // break only leaves the current loop.
                for (BleServiceMatcher.CharacteristicInfo spec : secondaryCharacters) {
                    if (spec.mustMatch && !TextUtils.equals(action.extras.get(spec.characteristicUuid.toString()),
                            spec.serviceUuid.toString())) {
                        mismatch = true;
                        break;
                    }
                }
                if (!mismatch) {
                    L.d("tyble_BleConnectAction", "initRemoteDeviceData ... send CONNECT_DISCOVER_SERVICE");
                    action.onWarning(action.device.mac);
                    return;
                }
                L.e("tyble_BleConnectAction", "initRemoteDeviceData ... data error.");
                action.onErrorCode(action.device.mac, 200, "MSG_CONN_ERROR_SERVICE_NOT_MATCH");
            } else {
                // A profile with a null service list is reported as a discovery failure, distinct
                // from the connection failure given for a null profile.
                action.onErrorCode(action.device.mac, 200, "MSG_CONN_ERROR_DISCOVER_SERVICE");
            }
        }
    }
}
