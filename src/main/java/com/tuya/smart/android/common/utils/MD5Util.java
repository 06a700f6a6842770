package com.tuya.smart.android.common.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The MD5 digest of the UTF-8 text as 32 lower-case hex digits; callers cut it at 8, 24 and 32.
     */
    public static String md5AsBase64(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The 16-digit MD5 of the text: the middle 16 of its 32 hex digits. */
    public static String md5AsBase64For16(String text) {
        return md5AsBase64(text).substring(8, 24);
    }
}
