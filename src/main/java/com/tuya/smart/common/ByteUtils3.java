/*
 * Static helpers that convert between byte arrays and ints, shorts, hex text and UTF-8 strings, in
 * both big- and little-endian order.
 */
package com.tuya.smart.common;

import java.nio.charset.Charset;

public class ByteUtils3 {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Null or fewer than 2 bytes give 0, the same as a real zero. {0x01,0x02} gives 258.
     */
    public static int readUnsignedShort(byte[] arr) {
        if (arr == null || arr.length < 2) {
            return 0;
        } else {
            return ((arr[0] & 0xff) << 8) | (arr[1] & 0xff);
        }
    }

    //byte数组按UTF-8转为字符串
    public static String bytesToString(byte[] arr) {
        return new String(arr, UTF8);
    }

    //读取4字节数字，转为int。（网络传输用大端法，最高字节在最左侧）
    public static int bytesToIntBE(byte arr[]) {
        if (arr.length < 4) {
            return 0;
        }
        return ((arr[0] & 0xff) << 24)
                | ((arr[1] & 0xff) << 16)
                | ((arr[2] & 0xff) << 8)
                | (arr[3] & 0xff);
    }

    //反转数据
    public static byte[] reverseBytes(byte[] src) {
        if (src == null) {
            return src;
        }
        byte[] dst = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            dst[i] = src[src.length - 1 - i];
        }
        return dst;
    }

    //从offset处读取4字节数字，转为int，低位在前
    public static int bytesToIntLE(byte arr[], int offset) {
        return (arr[offset] & 0xff)
                | ((arr[offset + 1] & 0xff) << 8)
                | ((arr[offset + 2] & 0xff) << 16)
                | ((arr[offset + 3] & 0xff) << 24);
    }

    //hex转byte[]
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        hex = hex.toUpperCase();
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] chars = hex.toCharArray();
        final String mHexStr = "0123456789ABCDEF";
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            int h = ((byte) mHexStr.indexOf(chars[pos])) << 4;
            int l = (byte) mHexStr.indexOf(chars[pos + 1]);
            result[i] = (byte) (h | l);
        }
        return result;
    }

    //short转2个byte,高位到低位排序
    public static byte[] shortToBytesBE(int s) {
        byte[] b = new byte[2];
        b[1] = (byte) (s & 0xFF);
        b[0] = (byte) ((s >> 8) & 0xFF);
        return b;
    }

    //Integer --> 4个byte[]，高位到低位排序
    public static byte[] intToBytesBE(int i) {
        byte[] b = new byte[4];
        b[0] = (byte) ((i >> 24) & 0xFF);
        b[1] = (byte) ((i >> 16) & 0xFF);
        b[2] = (byte) ((i >> 8) & 0xFF);
        b[3] = (byte) (i & 0xFF);
        return b;
    }

    //short --> 2个byte[],低位在前，高位在后
    public static byte[] shortToBytesLE(int s) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (s & 0xff);
        bytes[1] = (byte) ((s >> 8) & 0xff);
        return bytes;
    }

    //Integer --> 4个byte[],低位在前，高位在后
    public static byte[] intToBytesLE(int i) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (i & 0xff);
        bytes[1] = (byte) ((i >> 8) & 0xff);
        bytes[2] = (byte) ((i >> 16) & 0xff);
        bytes[3] = (byte) ((i >> 24) & 0xff);
        return bytes;
    }
}
