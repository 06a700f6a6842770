/*
 * Static helpers that turn byte arrays into ints, hex strings and UTF-8 text and back, slice and
 * join arrays, make random bytes and report the time zone offset. The class has no state except
 * packetCounter, which only nextCounter changes. The subArray, concatArrays and shortToBytes
 * methods hand their work to FrameUtils.
 */
package com.tuya.smart.common;

import java.security.SecureRandom;

import java.nio.charset.Charset;
import java.util.List;
import java.util.TimeZone;

public class ByteArrayUtil {
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public ByteArrayUtil() {
    }

    /**
     * Reads the first two bytes as an unsigned 16-bit value, high byte first, and ignores any
     * bytes after them: {0x12, 0x34} gives 0x1234 = 4660. A null array or one shorter than 2 gives
     * 0.
     */
    public static int toIntBigEndian(byte[] data) {
        return data != null && data.length >= 2 ? (data[0] & 255) << 8 | data[1] & 255 : 0;
    }

    public static String bytesToUtf8(byte[] data) {
        return data == null ? null : new String(data, UTF8);
    }

    /**
     * Reads the same two bytes with the low byte first, so {0x12, 0x34} gives 0x3412; a length
     * under 2 gives 0.
     */
    public static int toIntLittleEndian(byte[] data) {
        return data.length < 2 ? 0 : (data[1] & 255) << 8 | data[0] & 255;
    }

    /**
     * Builds lowercase hex with two characters per byte, because Integer.toHexString gives
     * lowercase and drops the leading zero. A null or empty array returns null rather than an
     * empty string.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        } else {
            for (int i = 0; i < src.length; ++i) {
                // Masking with 255 maps a negative byte into 0..255, so -1 becomes "ff" rather
                // than "ffffffff".
                int v = src[i] & 255;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }

                stringBuilder.append(hv);
            }

            return stringBuilder.toString();
        }
    }

    /**
     * Gives the default zone's offset at this moment, daylight saving included, in hundredths of
     * an hour: UTC+8 gives 800, UTC+5:30 gives 550 and UTC-3 gives -300.
     */
    public static int getTimezoneOffset() {
        long ts = System.currentTimeMillis();
        TimeZone tz = TimeZone.getDefault();
        return tz == null ? 0 : (int) ((double) tz.getOffset(ts) * 1.0D / 3600000.0D * 100.0D);
    }

    /**
     * Upper or lowercase input is accepted because of toUpperCase, and each pair of characters
     * becomes one byte with the high nibble first, so "1a" gives 0x1A. Null or empty input returns
     * null.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString != null && !hexString.equals("")) {
            hexString = hexString.toUpperCase();
            // Integer division means a trailing odd character is never read.
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];

            for (int i = 0; i < length; ++i) {
                int pos = i * 2;
                d[i] = (byte) ((byte) "0123456789ABCDEF".indexOf(hexChars[pos]) << 4 | (byte) "0123456789ABCDEF".indexOf(hexChars[pos + 1]));
            }

            return d;
        } else {
            return null;
        }
    }

    /**
     * Sums the lengths first so the result is allocated once, then copies each array at a running
     * offset in list order; an empty list gives an empty array.
     */
    public static byte[] concatBytes(List<byte[]> list) {
        int len = 0;

        for (int bytes = 0; bytes < list.size(); ++bytes) {
            len += list.get(bytes).length;
        }

        byte[] result = new byte[len];
        int len2 = 0;

        for (int i = 0; i < list.size(); ++i) {
            System.arraycopy(list.get(i), 0, result, len2, list.get(i).length);
            len2 += list.get(i).length;
        }

        return result;
    }

    /**
     * Clamps from to the array length and count to the bytes left. With length 10, from 8 and
     * count 5 it copies bytes 8..9, and with from 12 it gives an empty array.
     */
    public static byte[] copyRange(byte[] bytes, int from, int count) {
        if (bytes == null) {
            return null;
        } else {
            if (from > bytes.length) {
                from = bytes.length;
            }

            if (bytes.length - from <= count) {
                count = bytes.length - from;
            }

            byte[] data = new byte[count];
            System.arraycopy(bytes, from, data, 0, count);
            return data;
        }
    }

    /**
     * Keeps the low 16 bits with the high byte first, so 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] uint16ToBytesBE(int data) {
        byte[] result = new byte[2];
        result[1] = (byte) (data & 255);
        result[0] = (byte) (data >> 8 & 255);
        return result;
    }

    /**
     * Makes a new SecureRandom on each call.
     */
    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /**
     * Big-endian, so 0x01020304 gives {1, 2, 3, 4}.
     */
    public static byte[] intToBytes4(int data) {
        byte[] result = new byte[]{(byte) (data >> 24 & 255), (byte) (data >> 16 & 255), (byte) (data >> 8 & 255), (byte) (data & 255)};
        return result;
    }

    /**
     * Low byte first, so 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] uint16ToBytesLE(int data) {
        byte[] result = new byte[2];
        result[0] = (byte) (data & 255);
        result[1] = (byte) (data >> 8 & 255);
        return result;
    }

    /** FrameUtils' subArray under this class's name: at most length bytes from start. */
    public static byte[] subArray(byte[] arr, int start, int length) {
        return FrameUtils.subArray(arr, start, length);
    }

    /** FrameUtils' concatArrays under this class's name: the first array, then the second. */
    public static byte[] concatArrays(byte[] array1, byte[] array2) {
        return FrameUtils.concatArrays(array1, array2);
    }

    /** FrameUtils' shortToBytes under this class's name: the low 16 bits, high byte first. */
    public static byte[] shortToBytes(int value) {
        return FrameUtils.shortToBytes(value);
    }

    /**
     * Starts at 0, so the first nextCounter call returns 1. Only the synchronized nextCounter
     * changes it, so concurrent callers get distinct numbers until it wraps.
     */
    private static int packetCounter;

    /** The next number of the BLE packet counter: 1 to 65535, then around again. */
    public static synchronized int nextCounter() {
        packetCounter = packetCounter >= 0xFFFF ? 1 : packetCounter + 1;
        return packetCounter;
    }
}
