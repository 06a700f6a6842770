/*
 * Command whose mode is fixed at 0xC3 and whose building is delegated to the base class. Its IV is
 * the prefix bytes followed by the suffix bytes in an 8-byte buffer.
 */
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.nio.ByteBuffer;

public class SetDeviceAddressRequest extends BaseCommand {
    public byte[] prefixBytes;
    public byte[] suffixBytes;

    public SetDeviceAddressRequest(byte[] bytes, byte[] bytes1){
        super(0x07D00004, 2000, 0xC2, 0xC3, null);
        this.prefixBytes = bytes;
        this.suffixBytes = bytes1;
    }

    @Override
    public int getMode() {
        return 0xc3;
    }

    @Override
    public CommandBean createCommand(String mac, byte[] bytes, CommandBean.CommandType commandType) {
        return super.buildCommand(mac, bytes, commandType);
    }

    @Override
    public byte[] getIv() {
        // Each call to getIv also refreshes the inherited flags from keyBytes.
        flags = EncoderFactory.encode(keyBytes);
        // Together the two arrays must fit in 8 bytes, or put throws BufferOverflowException; if
        // they are shorter, the remaining bytes stay zero.
        ByteBuffer sendBuffer = ByteBuffer.allocate(8);
        sendBuffer.put(prefixBytes);
        sendBuffer.put(suffixBytes);
        return sendBuffer.array();
    }
}
