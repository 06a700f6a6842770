/*
 * Writes BLE frames for XRequest objects and puts new requests on the requestQueue inherited from
 * AbstractTransferThread. sendFrame checks the request fields, then the link state through the
 * shared client in BluetoothClientHolder2. It then writes with or without a response, as the
 * request asks, and reduces the outcome to a small status code.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.service.exception.BleAccessException;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.TimeUnit;

public class BleTransferThread extends AbstractTransferThread<XRequest> {
    /**
     * Three seconds. The no-response write takes it as an int, and 3000 fits without loss.
     */
    public static final long WRITE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3);
    /**
     * A single exception describing unavailable BLE access, created once for each thread object
     * rather than for each failure.
     */
    public BleAccessException accessError = new BleAccessException("execute fail,ble access not available exception");

    // Returns 0 on success, -1 for an incomplete request, -2 when not connected, -3 when the write failed
    public final int sendFrame(XRequest xRequest, byte[][] bArr) {
        // All three addressing fields are required. An empty or null mac, or a missing UUID,
        // returns -1 before any Bluetooth call.
        if (TextUtils.isEmpty(xRequest.mac) || xRequest.serviceUUID == null || xRequest.characterUUID == null) {
            return -1;
        }
        // A status of 2 is the only one accepted as connected. Any other value returns -2 without
        // writing.
        if (BluetoothClientHolder2.SingletonHolder.INSTANCE.client.getConnectStatus(xRequest.mac) != 2) {
            return -2;
        }
        // Both branches log the frame as hex and turn any non-zero client code into -3, so once
        // the checks pass the caller sees only 0 or -3.
        if (xRequest.noResponse) {
            int iWriteNoRsp = BluetoothClientHolder2.SingletonHolder.INSTANCE.client.writeNoRsp(xRequest.mac, xRequest.serviceUUID,
                    xRequest.characterUUID, bArr, (int) WRITE_TIMEOUT_MS);
            L.i("tyble_TransferThread", "write no response: code = " + iWriteNoRsp + ",frame=" + TuyaCommonUtils.bytesArrayToHex(bArr));
            return iWriteNoRsp != 0 ? -3 : 0;
        }
        int i = BluetoothClientHolder2.SingletonHolder.INSTANCE.client.write(xRequest.mac, xRequest.serviceUUID,
                xRequest.characterUUID, bArr, WRITE_TIMEOUT_MS);
        L.i("tyble_TransferThread", "write response: code = " + i + ",frame=" + TuyaCommonUtils.bytesArrayToHex(bArr));
        return i != 0 ? -3 : 0;
    }

    public boolean addRequest(XRequest xRequest) {
        L.i("tyble_TransferThread", "addRequest: request=  " + xRequest);
        // offer returns false instead of throwing when the queue refuses the request, so the
        // result is the only sign that nothing was queued.
        return this.requestQueue.offer(xRequest);
    }
}
