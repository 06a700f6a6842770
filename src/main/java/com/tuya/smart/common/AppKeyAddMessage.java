/*
 * Builds a configuration message that adds an application key, bound to a network key, for the
 * device at the given MAC. The payload starts with three bytes packing two 12-bit indexes and ends
 * with the app key data. The key length getter reports zero.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.NetworkKey;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AppKeyAddMessage extends ConfigBase {
    public NetworkKey networkKey;
    public ApplicationKeyParcel appkey;

    public AppKeyAddMessage(String mac, NetworkKey netkey, ApplicationKeyParcel appkey, CallbackOwner helper, CallbackHolder.CommandCallback callback) {
        super(mac, callback, helper);
        this.networkKey = netkey;
        this.appkey = appkey;

    }

    @Override
    public int getKeyLength() {
        return 0;
    }

    /**
     * Packs the two 12-bit key indexes into three bytes, followed by the app key data.
     */
    @Override
    public byte[] getIv() {
        // The 12-bit split depends on encode12Bit's output; appkey.version serves as the app key
        // index here.
        byte[] netkeyIndexBytes = MeshByteUtils.encode12Bit(networkKey.getKeyIndex());
        byte[] appkeyIndexBytes = MeshByteUtils.encode12Bit(appkey.version);
        // The buffer holds 19 bytes: 3 index bytes plus 16 key bytes. Key data over 16 bytes
        // throws BufferOverflowException, and shorter data leaves trailing zeros.
        ByteBuffer indexBuffer = ByteBuffer.allocate(19).order(ByteOrder.BIG_ENDIAN);
        indexBuffer.put(netkeyIndexBytes[1]);
        // The cast keeps only the low nibble of appkeyIndexBytes[1] in the high half.
        indexBuffer.put((byte) ((((byte) (appkeyIndexBytes[1] << 4)) | (netkeyIndexBytes[0] & 0x0F))));
        indexBuffer.put((byte) ((appkeyIndexBytes[0] << 4) | (((appkeyIndexBytes[1] & 0xFF) >> 4))));
        indexBuffer.put(appkey.keyData);
        return indexBuffer.array();
    }

    @Override
    public int getBlockSize() {
        return 0x8003;
    }
}
