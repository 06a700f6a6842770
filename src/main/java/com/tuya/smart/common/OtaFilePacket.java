package com.tuya.smart.common;

/** The firmware file handed to the OTA channel, under the name the BLE device controller uses: a {@link DataPacket2}. */
public class OtaFilePacket extends DataPacket2 {
}
