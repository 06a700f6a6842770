/*
 * Static helpers for building and reading byte frames: slicing and joining arrays, converting
 * between hex strings and bytes, big-endian 16- and 32-bit encoding, and a CRC-32 checksum.
 * Methods keep no state and return new arrays; the hex decoder accepts either case while the
 * encoder writes lowercase, so bytesToHex output decodes back through hexToBytes.
 */
package com.tuya.smart.common;

import java.nio.charset.Charset;
import java.util.List;

public class FrameUtils {
    private static final char[] HEX_CHAR = "0123456789ABCDEF".toCharArray();
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Clamps start to the array end and length to the bytes remaining, e.g. a 5-byte array with
     * start 3 and length 4 yields 2 bytes; a null array gives an empty one.
     */
    public static byte[] subArray(byte[] arr, int start, int length){
        if (arr == null) {
            return new byte[0];
        }
        if (start > arr.length) {
            start = arr.length;
        }

        int length2 = arr.length - start;
        if (length2 > length) {
            length2 = length;
        }
        byte[] mac = new byte[length2];
        System.arraycopy(arr, start, mac, 0, length2);
        return mac;
    }

    public static byte[][] listToByteArrays(List<byte[]> list){
        byte[][] targets = new byte[list.size()][];
        for (int i = 0; i < list.size(); i++) {
            targets[i] = list.get(i);
        }
        return targets;
    }

    /**
     * Clamps to to the array length and from into 0..length, e.g. a 4-byte source with from 1 and
     * to 10 copies bytes 1 to 3; if from still exceeds to, the size is negative and allocation
     * throws.
     */
    public static byte[] copyRange(byte[] src, int from, int to){
        if(src.length<=to) to= src.length;
        if(from> src.length) from = src.length;
        if(from<=0) from = 0;
        byte[] result = new byte[to-from];
        System.arraycopy(src,from,result,0, to-from);
        return result;
    }

    public static String bytesToUtf8String(byte[] bytes){
        if(bytes==null) return null;
        return new String(bytes,UTF8_CHARSET);
    }
    /**
     * Sums the lengths first so one array is allocated, then copies each piece at the running
     * offset; a null list yields an empty array.
     */
    public static byte[] concatBytes(List<byte[]> list){
        if(list==null) return new byte[0];
        int length = 0;
        for (int i = 0; i < list.size(); i++) {
            length += list.get(i).length;
        }
        byte[] bytes = new byte[length];
        int current = 0;
        for (int i = 0; i < list.size(); i++) {
            System.arraycopy(list.get(i), 0, bytes, current, list.get(i).length);
            current += list.get(i).length;
        }
        return bytes;
    }

    public static byte[] concatArrays(byte[] array1, byte[] array2) {
        byte[] result = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    /**
     * Reads two characters per byte, so an odd-length string drops its last character; e.g. "a1"
     * becomes 0xA1, and null or empty input returns null.
     */
    public static byte[] hexToBytes(String hexString) {

        if (hexString == null || hexString.equals(""))
            return null;

        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];

        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Characters outside 0-9 and A-F map to -1; because that is sign-extended before shifting and
     * or-ing, an invalid low digit makes the whole byte 0xFF and an invalid high digit makes its
     * high nibble F.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Writes the low 16 bits big-endian, e.g. 0x1234 becomes {0x12, 0x34}; higher bits are
     * discarded.
     */
    public static byte[] uint16ToBytes(int value) {
        byte[] _b = new byte[2];
        _b[1] = (byte) (value & 0xFF);
        _b[0] = (byte) ((value >> 8) & 0xFF);
        return _b;
    }

    /**
     * Reads the first two bytes as a big-endian unsigned value 0..65535; arrays shorter than two
     * bytes give 0, indistinguishable from a real zero.
     */
    public static int readUint16(byte[] data) {
        if (data.length < 2) {
            return 0;
        }

        return (data[0] & 0xFF) << 8 | data[1] & 0xFF;
    }

    /**
     * Big-endian and signed, so bytes FF FF FF FF read as -1; if fewer than four bytes remain from
     * startPosition it returns 0.
     */
    public static int readInt32(byte[] data, int startPosition) {
        if (data.length < startPosition + 4) {
            return 0;
        }

        return ((data[startPosition] & 0xFF) << 24) | ((data[startPosition + 1]
            & 0xFF) << 16) | ((data[startPosition + 2] & 0xFF) << 8)
            | (data[startPosition + 3] & 0xFF);
    }

    /**
     * Standard reflected CRC-32 with polynomial 0xEDB88320, an all-ones start and a final
     * inversion, rebuilding the 256-entry table on every call; the usual unsigned checksum comes
     * back in a signed int, e.g. "123456789" gives 0xCBF43926, a negative int.
     */
    public static int crc32(byte[] buffer) {
        int[] crcTable = new int[256];

        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int j = 0; j < 8; j++) {
                if ((c & 1) == 1) {
                    c >>>= 1;
                    c ^= 0xedb88320;
                } else {
                    c >>>= 1;
                }
            }

            crcTable[i] = c;
        }

        int crc = 0xffffffff;
        for (byte b : buffer) {
            // Masking with 0xff discards the sign extension of b, selecting the table entry for
            // the low byte of crc xor b.
            crc = crcTable[(crc ^ b) & 0xff] ^ (crc >>> 8);
        }

        return ~crc;
    }

    public static int unsignedShort(short s) {
        return s & 0xFFFF;
    }

    public static int unsignedByte(byte b) {
        return b & 0xFF;
    }


    /**
     * Same big-endian layout as uint16ToBytes.
     */
    public static byte[] shortToBytes(int value) {
        byte[] _b = new byte[2];
        _b[0] = (byte) ((value >> 8) & 0xFF);
        _b[1] = (byte) (value & 0xFF);
        return _b;
    }



    /**
     * Emits two lowercase digits per byte, padding values below 0x10 with a leading zero; null or
     * empty input returns null rather than an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder("");
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() < 2) {
                    builder.append(0);
                }
                builder.append(hex);
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * Casts each signed byte straight to char, so 0x00 to 0x7F keep their code points while 0x80
     * to 0xFF sign-extend to U+FF80 to U+FFFF; no charset is applied.
     */
    public static String bytesToString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) bytes[i];
        }
        return stringBuffer.append(chars).toString();
    }
}
