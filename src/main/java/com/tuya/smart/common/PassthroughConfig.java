/*
 * Supplies ConfigBase with fixed block size and key length values and returns no IV (null).
 */
package com.tuya.smart.common;

public class PassthroughConfig extends ConfigBase {

    @Override
    public int getBlockSize() {
        return 32842;
    }

    @Override
    public int getKeyLength() {
        return 32841;
    }

    @Override
    public byte[] getIv() {
        return null;
    }

}
