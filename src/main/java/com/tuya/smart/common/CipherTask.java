/*
 * Prepares and starts one cipher operation. prepare stores the tag, owner and callback, and turns
 * the key string into keyBytes with ByteConverter.hexToBytes. It then asks the owner for a handle
 * built from the inputs, version, flags, sequence, and the subclass's padding and IV, and calls
 * start.
 */
package com.tuya.smart.common;

public abstract class CipherTask extends BaseCipherTask {
    public byte[] keyBytes;
    public int flags = 0;
    public int version = 1;
    public int sequence = 0;
    public int retryCount = 0;

    public void prepare(String tag, String key, CallbackOwner owner, byte[] input, byte[] extraInput, CallbackHolder.CommandCallback callback) {
        this.tag = tag;
        this.keyBytes = ByteConverter.hexToBytes(key);
        this.owner = owner;
        this.callback = callback;
        byte[] iv = this.getIv();
        this.handle = this.owner.createCipher(input, extraInput, this.keyBytes, this.version, this.flags, this.sequence, this.getPadding(), iv);
        this.start();
    }

    public abstract int getMode();

    public abstract byte[] getIv();

    public abstract int getPadding();
}
