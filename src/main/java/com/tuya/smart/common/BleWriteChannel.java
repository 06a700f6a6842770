/*
 * Contract for writing raw bytes to a BLE service characteristic, with or without response, and
 * for resetting the channel.
 */
package com.tuya.smart.common;

import java.util.UUID;

public interface BleWriteChannel {
    boolean writeData(UUID serviceUuid, UUID characteristicUuid, byte[] data);

    boolean writeDataWithResponse(UUID serviceUuid, UUID characteristicUuid, byte[] data);

    void reset();
}
