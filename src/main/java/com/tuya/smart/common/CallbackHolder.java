package com.tuya.smart.common;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

/**
 * Holds the answer type of a mesh command, and sends a command's GATT operation through the BLE client.
 */
public class CallbackHolder {

    public interface CommandCallback {
        void onSuccess();

        void onFailure(String code, String error);
    }

    /** Turns on the notifications of the command's characteristic. */
    public void enableNotify(CommandBean bean, BleNotifyResponse response) {
        BluetoothClient client = BluetoothClientHolder2.getInstance().client;
        if (client == null) {
            response.onResponse(BluetoothClient.REQUEST_FAILED);
            return;
        }
        client.notify(bean.macAddress, bean.serviceUUID, bean.characteristicUUID, response);
    }

    /** Writes the command's data to its characteristic. */
    public void write(CommandBean bean, BleWriteResponse response) {
        BluetoothClient client = BluetoothClientHolder2.getInstance().client;
        if (client == null) {
            response.onResponse(BluetoothClient.REQUEST_FAILED);
            return;
        }
        client.write(bean.macAddress, bean.serviceUUID, bean.characteristicUUID, bean.data, response);
    }
}
