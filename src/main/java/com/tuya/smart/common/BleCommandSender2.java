/*
 * Forwards BLE reads, writes with and without response, and notification enabling to the shared
 * Bluetooth client held by BluetoothClientHolder3. Each call takes the device address, service and
 * characteristic UUIDs (and, for writes, the payload) from a CommandBean and passes the caller's
 * response object straight through, so results arrive through that callback and nothing is stored
 * here.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleReadResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

public class BleCommandSender2 {

    public interface CommandCallback {
        void onSuccess();

        void onFailure(String errCode, String errMsg);
    }

    public void read(CommandBean commandBean, final BleReadResponse bleReadResponse) {
        BluetoothClientHolder3.instance.bluetoothClient.read(commandBean.macAddress, commandBean.serviceUUID, commandBean.characteristicUUID, bleReadResponse);
    }

    public void writeNoResponse(CommandBean commandBean, final BleWriteResponse bleWriteResponse) {
        BluetoothClientHolder3.instance.bluetoothClient.writeNoRsp(commandBean.macAddress, commandBean.serviceUUID, commandBean.characteristicUUID, commandBean.data, bleWriteResponse);
    }

    public void enableNotify(CommandBean commandBean, final BleNotifyResponse bleNotifyResponse) {
        // Goes through the client's notifyMesh call, and the bean's data field is not read.
        BluetoothClientHolder3.instance.bluetoothClient.notifyMesh(commandBean.macAddress, commandBean.serviceUUID, commandBean.characteristicUUID, bleNotifyResponse);
    }

    public void write(CommandBean commandBean, final BleWriteResponse bleWriteResponse) {
        BluetoothClientHolder3.instance.bluetoothClient.write(commandBean.macAddress, commandBean.serviceUUID, commandBean.characteristicUUID, commandBean.data, bleWriteResponse);
    }

}
