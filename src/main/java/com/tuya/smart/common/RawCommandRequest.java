/*
 * Fixes the values ConfigBase asks for: key length 2, a one-byte IV of 0xFF and block size 32776.
 * The constructor passes the callback before the owner, in the order the superclass takes them.
 */
package com.tuya.smart.common;

public class RawCommandRequest extends ConfigBase {
    @Override
    public int getKeyLength() {
        return 2;
    }

    public RawCommandRequest(String str, CallbackOwner callbackOwner, CallbackHolder.CommandCallback commandCallback) {
        super(str, commandCallback, callbackOwner);
    }

    @Override
    public byte[] getIv() {
        return new byte[]{-1};
    }

    @Override
    public int getBlockSize() {
        return 32776;
    }
}
