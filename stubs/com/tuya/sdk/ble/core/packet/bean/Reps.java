package com.tuya.sdk.ble.core.packet.bean;

/**
 * Stands in for the BLE core library's decoded answer of a BLE device (not in the tree), the base of the frame
 * answers (`*Rep`) with the fields the controllers read: whether the body was read. No device answers here and no
 * file shows the frames' layout, so nothing decodes one: an answer stays unread.
 */
public class Reps {
    public boolean success;

    public boolean success() {
        return success;
    }
}
