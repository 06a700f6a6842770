/*
 * Builds a command whose IV is 12 bytes: a fixed two-byte prefix, the first data byte as flags,
 * two 4-byte ints and one fill byte. The ints and the fill byte are included only when the lowest
 * flag bit is set and are zero otherwise.
 */
package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProtocolPacket2 extends BaseCommand {

    public byte[] data;
    public int valueA;
    public int valueB;
    public int fillValue;

    public ProtocolPacket2(byte[] data, int valueA, int valueB, int fillValue, int type) {
        super(131072004, 2000, type, 205, null);
        this.data = data;

        this.valueA = valueA;
        this.valueB = valueB;

        this.fillValue = fillValue;

    }

    @Override
    public byte[] getIv() {

        // Refreshes the flags from the key every time the IV is built.
        flags = EncoderFactory.create(keyBytes);

        byte[] iv = new byte[3];
        int value = 0;
        iv[0] = 0x03;
        iv[1] = 0x0a;

        // With null or empty data the flags stay 0 and the third byte stays 0, so the values below
        // are zeroed.
        if (data != null && data.length > 0) {
            value = data[0] & 0xff;
            iv[2] = data[0];
        }

        byte[] valueAbytes = new byte[4];
        byte[] valueBbytes = new byte[4];
        byte[] fill = new byte[1];
        // Only the lowest flag bit decides whether the values are included
        if ((value & 1) == 1) {
            // For example, data[0] = 0x01 gives 03 0a 01, the four bytes of valueA, the four bytes
            // of valueB, then fillValue's byte; data[0] = 0x02 gives 03 0a 02 followed by nine
            // zero bytes.
            valueAbytes = ByteArrayUtil.intToBytes4(valueA);
            valueBbytes = ByteArrayUtil.intToBytes4(valueB);
            // The cast keeps only the low 8 bits of fillValue.
            Arrays.fill(fill, (byte) fillValue);
        } else {
            Arrays.fill(valueAbytes, (byte) 0);
            Arrays.fill(valueBbytes, (byte) 0);
            Arrays.fill(fill, (byte) 0);
        }

        List<byte[]> ivList = new ArrayList<>();
        ivList.add(iv);
        ivList.add(valueAbytes);
        ivList.add(valueBbytes);
        ivList.add(fill);

        return ByteArrayUtil.concatBytes(ivList);

    }

    @Override
    public int getMode() {
        // 0xcd equals 205, the same value passed to the superclass constructor.
        return 0xcd;
    }

}
