/*
 * Returns the stored key for body type 1 when a key is set; any other type, or no key, gives null.
 */
package com.tuya.smart.common;

public class KeyProvider extends PacketReceiver {
    public byte[] key;

    @Override
    public byte[] unpackBody(int type) {
        if (type == 1 && this.key != null) {
            return this.key;
        }
        return null;
    }
}
