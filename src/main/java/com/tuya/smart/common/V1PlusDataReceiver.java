/*
 * Reassembles a message sent as numbered frames, decrypts it and returns a fixed-size packet;
 * state is kept in the public fields across calls. Each process call parses one frame's
 * variable-length index, and an index-0 frame also carries the total length and key index, which
 * resets the counters. Later frames are accepted only with a rising index, and their payloads are
 * collected in frames. Once the collected byte count equals the announced length, the joined
 * payload is decrypted with AES/ECB/NoPadding, using the key that keyProvider returns for
 * keyIndex. Every other call returns null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.L;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class V1PlusDataReceiver implements FrameParser {
    /**
     * 最后一帧的index，主要用于判断分包接收时的顺序
     */
    public int lastIndex = 0;
    /**
     * 最大长度
     */
    public int maxLength = 0;
    /**
     * 真实的接收长度，累加上次的接收长度，跟最大长度相等时才开始解析
     */
    public int receiveLength = 0;

    /**
     * 所有的加密数据，收到首帧时清零
     */
    public List<byte[]> frames = new ArrayList<>();
    /**
     * 密钥索引
     */
    public int keyIndex = 0;

    /**
     * Supplies key bytes by index: getKeyBytes asks for index 5, and a completed message uses the
     * keyIndex read from its first frame.
     */
    public ByteArrayProvider keyProvider;

    public V1PlusDataReceiver(ByteArrayProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    /**
     * @return 索引为5的默认密钥
     */
    @Override
    public byte[] getKeyBytes() {
        return keyProvider.loadBytes(5);
    }

    @Override
    public byte[] process(byte[] tempReceiveBuffer) {

        // Status values: 0 complete, 1 waiting, 2 rejected or empty input, 3 more bytes than
        // announced; because 2 is the default, an empty buffer returns null.
        int parseStatus = 2;
        byte[] result = null;
        byte[] unpackBytes = null;
        if (tempReceiveBuffer.length != 0) {
            /**
             * 帧序号的结束位置，帧序号为7位变长编码，最高位为继续标志
             */
            int lengthIndex = 0;
            int length = 0;
            // Each byte gives 7 bits, low bits first, and bit 7 means another byte follows. For
            // example, 0x81 0x01 gives 1 | 1<<7 = 129. On break, lengthIndex points at the last
            // index byte.
            while (lengthIndex < 4 && lengthIndex < tempReceiveBuffer.length) {
                length |= ((tempReceiveBuffer[lengthIndex]) & 127) << 7 * lengthIndex;
                boolean bit = (((tempReceiveBuffer[lengthIndex] >> 7) & 1) != 0);
                if (!bit) {
                    break;
                }
                lengthIndex++;
            }

            // Four bytes all carrying the continuation bit leave lengthIndex at 4, so the frame is
            // dropped with status 2.
            if (lengthIndex != 4) {
                int i = lengthIndex + 1;
                boolean valid = true;
                // Counters are reset before validation, so a malformed first frame still discards
                // earlier progress.
                if (length == 0) {
                    // 首帧：帧序号后跟总长度（同样为变长编码）和密钥索引
                    int totalLength = 0;
                    while (i <= lengthIndex + 4 && i < tempReceiveBuffer.length) {
                        // The first length byte, at lengthIndex+1, shifts by 0, and each following
                        // byte shifts by 7 more.
                        totalLength |= ((tempReceiveBuffer[i]) & 127) << (7 * ((i - 1) - lengthIndex));
                        boolean bit2 = (((tempReceiveBuffer[i] >> 7) & 1) != 0);
                        if (!bit2) {
                            break;
                        }
                        i++;
                    }
                    maxLength = totalLength;
                    receiveLength = 0;
                    lastIndex = 0;
                    // Reaching lengthIndex+5 means the total length ran past four bytes. The
                    // buffer must also hold the byte after the last length byte, which carries the
                    // key index.
                    if (i == lengthIndex + 5 || tempReceiveBuffer.length < i + 2) {
                        valid = false;
                    } else {
                        frames.clear();
                        i++;
                        // Trace for 00 20 51 ...: the index is 0, the total is 32, 0x51 gives
                        // keyIndex 5, and the payload starts at byte 3.
                        keyIndex = (tempReceiveBuffer[i] >> 4) & 0x0f;
                        byte tmp = tempReceiveBuffer[i++];
                    }
                }
                if (valid) {
                    // Repeated or older indices give status 2 and leave the collected frames
                    // untouched.
                    if (length == 0 || length > lastIndex) {
                        unpackBytes = ByteArrayUtil.subArray(tempReceiveBuffer, i, tempReceiveBuffer.length - i);
                        this.receiveLength += unpackBytes.length;
                        lastIndex = length;
                        frames.add(unpackBytes);
                        L.i("V1PlusDataReceiver", "index = " + length + ",maxLength = " + maxLength + ", receLength = " + receiveLength + ",tempLength = " + unpackBytes.length);
                        if (receiveLength < maxLength) {
                            parseStatus = 1;
                        } else if (receiveLength == maxLength) {
                            parseStatus = 0;
                        } else {
                            parseStatus = 3;
                        }
                    } else {
                        parseStatus = 2;
                        L.e("V1PlusDataReceiver", "unpack:  something wrong lastIndex = " + lastIndex + ", index = " + length);
                    }
                }
            }
        }
        switch (parseStatus) {
            case 0:
                L.w("V1PlusDataReceiver", "parseDataReceived: MTP_OK start parse");
                // Frames are joined in arrival order. A decryption exception is caught and treated
                // as an empty result.
                byte[] data = ByteArrayUtil.concatBytes(frames);
                final int keyIndex = this.keyIndex;
                byte[] key = keyProvider.loadBytes(keyIndex);
                AESUtil aesUtil = new AESUtil();
                aesUtil.setALGO("AES/ECB/NoPadding");
                aesUtil.setKeyValue(key);
                byte[] aesBytes = null;
                try {
                    aesBytes = aesUtil.decryptWithBytes(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null == aesBytes) {
                    aesBytes = new byte[0];
                }
                if (aesBytes.length > 4) {
                    ByteBuffer aesBuffer = ByteBuffer.wrap(aesBytes);
                    byte[] tempData = new byte[2];
                    aesBuffer.get(tempData);
                    // Skips two leading bytes, then reads the header and package id. The output
                    // keeps those two bytes plus the data from offset 4, padded with 0xFF up to
                    // 260 bytes; longer output is not cut.
                    int header = aesBuffer.get() & 0xff;
                    int pkgId = aesBuffer.get() & 0xff;
                    byte[] realData = ByteArrayUtil.subArray(aesBytes, 4, aesBytes.length - 4);
                    byte[] mergePkg = ByteArrayUtil.concatArrays(new byte[]{(byte) header, (byte) pkgId}, realData);
                    int fillLen = Math.max(0, 260 - mergePkg.length);
                    byte[] temp = new byte[fillLen];
                    Arrays.fill(temp, (byte) 0xFF);
                    result = ByteArrayUtil.concatArrays(mergePkg, temp);

                } else {
                    L.e("V1PlusDataReceiver", "parseDataReceived: decrypt error = " + HexUtil.bytesToHexLiteral(aesBytes));
                    // Failed or too-short decryption yields 260 bytes of 0xFF.
                    result = new byte[260];
                    Arrays.fill(result, (byte) 0xFF);
                }
                return result;

            case 1:
                L.d("V1PlusDataReceiver", "parseDataReceived: wait for next frame");
                return null;
            // Statuses 2 and 3 both return null. After status 3, only a new index-0 frame clears
            // the state.
            default:
                L.e("V1PlusDataReceiver", "parseDataReceived: something wrong");
                return null;
        }

    }
}
