package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.nio.ByteBuffer;

public class KeyCommand extends BaseCommand {
    public byte[] header;
    public byte[] payload;

    /**
     * @param header   协议头
     * @param payload  负载
     */
    public KeyCommand(byte[] header, byte[] payload) {
        // Fixed command code and 2000 timeout with 0xC0/0xC1 markers, passed to the base command.
        super(131072004, 2000
                , 0xC0, 0xC1, null);
        this.header = header;
        this.payload = payload;
    }

    @Override
    public byte[] getIv() {
        // Derives the flags from the key as a side effect before the IV is built.
        flags = EncoderFactory.create(keyBytes);
        // header and payload together must total at most 4 bytes or put throws
        // BufferOverflowException; shorter input leaves trailing zeros.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.put(header);
        buffer.put(payload);
        return buffer.array();
    }

    @Override
    public CommandBean createCommand(String prefix, byte[] cert, CommandBean.CommandType type) {
        return buildCommand(prefix, cert, type);
    }

    @Override
    public int getMode() {
        return 0xC1;
    }
}
