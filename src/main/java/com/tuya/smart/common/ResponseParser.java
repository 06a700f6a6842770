/*
 * Rebuilds a message sent in several numbered frames into one 260-byte buffer, taking one frame
 * per process call. A frame with index 0 starts the message, carries the total payload length and
 * a type byte, and resets the state; later frames must have ever higher indexes and add their
 * bytes. The fields carry that state between calls, so the frames of one message must pass through
 * the same instance in order. Once the received bytes equal the announced length, the pieces are
 * joined and returned; until then, and on error, the result is null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResponseParser implements ByteDataProcessor {
    /**
     * Index of the last accepted frame; the next frame must have a higher one.
     */
    public int lastIndex = 0;
    /**
     * Payload length announced by the index-0 frame; receivedLength counts the payload bytes taken
     * since then.
     */
    public int maxLength = 0;
    public int receivedLength = 0;
    public List<byte[]> frames = new ArrayList<byte[]>();
    public ByteArrayProvider provider;
    /**
     * Upper four bits of the byte after the length field, sent back as the first output byte.
     */
    public int type = 0;

    public ResponseParser(ByteArrayProvider provider) {
        this.provider = provider;
    }

    @Override
    public byte[] getKeyBytes() {
        return provider.loadBytes(5);
    }

    @Override
    public byte[] process(byte[] data) {
        // 0: all frames received, 1: wait for more frames, 2/3: failed
        int status;
        unpack:
        {
            if (data.length == 0) {
                status = 2;
            } else {
                int index = 0, i = 0;
                for (; i < 4 && i < data.length; i++) {
                    // The index is a varint: 7 low bits per byte, least significant first, where a
                    // set high bit means another byte follows. {0x81, 0x01} gives 1 | 1<<7 = 129.
                    index |= ((data[i] & 0x7F) << i * 7);
                    if (((data[i] >> 7) & 0x01) == 0) {
                        break;
                    }
                }
                // Four bytes that all have the high bit set are rejected.
                if (i == 4) {
                    status = 2;
                } else {
                    int p = i + 1;
                    int length = 0;
                    if (index == 0) {
                        //有前缀头,读取plain data长度
                        for (; p <= i + 4 && p < data.length; p++) {
                            length |= ((data[p] & 0x7F) << ((p - 1 - i) * 7));
                            if (((data[p] >> 7) & 0x01) == 0) {
                                break;
                            }
                        }
                        maxLength = length;
                        receivedLength = 0;
                        lastIndex = 0;
                        // p == i + 5 means all four length bytes had the high bit set; data.length
                        // < p + 2 means no type byte follows the length.
                        if (p == i + 5 || data.length < p + 2) {
                            // 少了一个字节 或 没有字节
                            status = 2;
                            break unpack;
                        }
                        //clear buffer
                        frames.clear();
                        // Steps past the last length byte. For {0x00, 0x05, 0x10, a..e}, p goes
                        // 1→2, type = 1, the payload starts at 3, and its 5 bytes match maxLength
                        // 5.
                        p++;
                        type = (data[p++] >> 4) & 0x0F;
                    }

                    // An index-0 frame is always accepted. A repeated or lower index gives status
                    // 2 and leaves the state as it is.
                    if (index == 0 || index > lastIndex) {
                        byte[] thisFrames = FrameUtils.subArray(data, p, data.length - p);
                        receivedLength = receivedLength + thisFrames.length;
                        lastIndex = index;
                        frames.add(thisFrames);

                        L.i(
                                "BaseReceiver",
                                "index = " + index +
                                        ",maxLength = " + maxLength
                                        + ", receLength = " + receivedLength
                                        + ",tempLength = " + thisFrames.length);

                        // The 258 cap keeps the type byte, the length byte and the payload within
                        // 260, so the padding length below never goes negative.
                        if (receivedLength > maxLength || maxLength > 258) {
                            status = 3;
                        } else if (receivedLength < maxLength) {
                            status = 1;
                        } else {
                            status = 0;
                        }
                    } else {
                        status = 2;
                        L.e("BaseReceiver", "unpack:  something wrong " + "lastIndex = " + lastIndex + ", index = " + index);
                    }
                }
            }
        }
        if (status == 0) {
            L.w("BaseReceiver", "parseDataReceived: MTP_OK start parse");
            byte[] payload = FrameUtils.concatBytes(frames);
            // The output is the type, a length byte and the payload, then 0xFF padding up to 260
            // bytes.
            byte[] head = FrameUtils.concatArrays(new byte[]{(byte) type, (byte) payload.length}, payload);
            byte[] appended = new byte[260 - head.length];
            Arrays.fill(appended, (byte) 0xFF);
            return FrameUtils.concatArrays(head, appended);
        }
        if (status == 1) {
            //持续接收数据
            L.d("BaseReceiver", "parseDataReceived: wait for next frame");
        } else {
            //丢掉数据
            L.e("BaseReceiver", "parseDataReceived: something wrong");
        }
        return null;
    }
}
