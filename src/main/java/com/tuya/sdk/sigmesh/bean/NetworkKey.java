package com.tuya.sdk.sigmesh.bean;

/**
 * A mesh network's key: its index among the network's keys and the key's bytes.
 */
public class NetworkKey {
    private final int keyIndex;
    private final byte[] key;

    public NetworkKey(int keyIndex, byte[] key) {
        this.keyIndex = keyIndex;
        this.key = key;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public byte[] getKey() {
        return key;
    }
}
