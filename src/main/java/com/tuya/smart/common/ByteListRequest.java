package com.tuya.smart.common;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * ByteListRequest - 把字符串列表转成字节, 以 [1, 数量, 字节...] 的格式发送
 *
 * getMode() 返回 205
 */
public class ByteListRequest extends BaseCommand {

    public List<String> payload2;

    public ByteListRequest(List<String> payload2) {
        super(131072004, 2000, 204, 205, null);
        this.payload2 = payload2;
    }

    @Override
    public byte[] getIv() {
        // Sets the flags from the key as a side effect before building the payload.
        flags = EncoderFactory.encode(keyBytes);

        // Example: ["3","7"] gives [1, 2, 3, 7], which is size + 2 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(payload2.size() + 2);
        buffer.put((byte) 1);
        // The count is masked to one byte, so more than 255 entries wraps around.
        buffer.put(new byte[]{(byte) (payload2.size() & 255)});
        for (String byteStr : payload2) {
            // Non-numeric entries throw NumberFormatException; values above 255 are truncated.
            buffer.put((byte) (Integer.parseInt(byteStr) & 255));
        }
        return buffer.array();
    }

    @Override
    public int getMode() {
        return 205;
    }
}
