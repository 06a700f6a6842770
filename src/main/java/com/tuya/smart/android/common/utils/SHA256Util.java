/*
 * Hashes a byte array with SHA-256 and writes the 32-byte digest as fixed-width lower-case hex.
 */
package com.tuya.smart.android.common.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Util {

    /** The SHA-256 digest of the bytes as 64 lower-case hex digits. */
    public static String sha256(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            // Signum 1 keeps a digest with its top bit set positive, and %064x puts back the
            // leading zeros BigInteger drops.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
