/*
 * Reassembles a message that arrives split over several frames. Each parseFrames call takes one
 * frame and updates the index and byte counts in the fields. Once the received bytes equal the
 * length announced by frame zero, the stored bodies are joined and parsed using what the
 * subclass's unpackBody returns for the first byte. Frames must come in rising index order,
 * starting at zero.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver for frame transfer
 *
 */

public abstract class PacketReceiver {
    public int lastIndex = 0;
    public int totalLength = 0;
    public int receivedLength = 0;
    public List<byte[]> frames = new ArrayList<>();
    public int version = 0;

    public Ret parseFrames(byte[] frame) {
        int code = 2;
        if (frame != null && frame.length != 0) {
            int index = 0;
            int mask = 0x7f;
            int i = 0;
            // The index is a little-endian varint of up to four 7-bit groups, where a set high bit
            // means more follow. For example, bytes 0x81 0x01 give 1 | (1 << 7) = 129, with i
            // ending at 1.
            for (; i < 4 && i < frame.length; i++) {
                byte b = frame[i];
                index = index | ((b & mask) << (i * 7));
                if (((b >> 7) & 0x01) == 0) {
                    break;
                }
            }
            // four continuation bytes mean a malformed index
            parse:
            if (i != 4) {
                int position = i + 1;
                if (index == 0) {
                    // the first frame carries the total length after the index
                    int pairSize = 0;
                    for (; position <= i + 4 && position < frame.length; position++) {
                        byte b = frame[position];
                        pairSize = pairSize | ((b & 0x7f) << ((position - 1 - i) * 7));
                        if (((b >> 7) & 0x01) == 0) {
                            break;
                        }
                    }
                    totalLength = pairSize;
                    receivedLength = 0;
                    lastIndex = 0;
                    // Rejects the frame if the length has no end byte within four bytes or no byte
                    // follows it, though the counters are already reset. For frame 00 05 30 …, the
                    // length is 5, the version is 3 (the high nibble of 0x30), and the body starts
                    // at offset 3.
                    if (position == i + 5 || frame.length < position + 2) {
                        //size contains error
                        break parse;
                    }
                    frames.clear();
                    version = (frame[position + 1] >> 4) & 0x0f;
                    position = position + 2;
                }
                // A repeated or older non-zero index is logged and dropped, which leaves code 2 so
                // the call returns null.
                if (index != 0 && index <= lastIndex) {
                    L.e("BaseReceiver", "unpack:  something wrong lastIndex = " + lastIndex + ", index = " + index);
                } else {
                    byte[] body = FrameUtils.subArray(frame, position, frame.length - position);
                    receivedLength += body.length;
                    lastIndex = index;
                    frames.add(body);
                    // Code 1 means more frames are due, 0 means the length is met exactly, and 3
                    // means it was overshot. Only 0 produces a result.
                    if (receivedLength < totalLength) {
                        code = 1;
                    } else if (receivedLength == totalLength) {
                        code = 0;
                    } else {
                        code = 3;
                    }
                }
            }
        }

        if (code == 0) {
            L.d("BaseReceiver", "parseDataReceived: MTP_OK start parse");
            Ret msg = new Ret();
            msg.version = version;
            byte[] bytes = FrameUtils.concatBytes(frames);
            msg.raw = bytes;
            if (bytes.length == 0) {
                return msg;
            }
            msg.parse(unpackBody(bytes[0] & 0xff));
            return msg;
        } else if (code == 1) {
            L.d("BaseReceiver", "parseDataReceived: wait for next frame");
        } else {
            L.e("BaseReceiver", "parseDataReceived: something wrong");
        }
        return null;
    }

    public abstract byte[] unpackBody(int opcode);
}
