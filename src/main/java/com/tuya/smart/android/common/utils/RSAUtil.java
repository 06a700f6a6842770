package com.tuya.smart.android.common.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts with the RSA public key the cloud hands out with a sign-in token.
 */
public class RSAUtil {

    /** The key made by the last generateRSAPublicKey call; encrypt uses it. */
    private static PublicKey publicKey;

    /**
     * Makes the public key from "modulus\nexponent", both decimal, and keeps it for encrypt. The
     * first argument is not used: every caller passes an empty one.
     */
    public static PublicKey generateRSAPublicKey(String name, String modulusAndExponent) throws Exception {
        String[] parts = modulusAndExponent.split("\n");
        RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(parts[0].trim()), new BigInteger(parts[1].trim()));
        publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
        return publicKey;
    }

    /**
     * Encrypts the UTF-8 text with the kept key; the answer is Base64 without line breaks.
     */
    public static String encrypt(String transformation, String data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
