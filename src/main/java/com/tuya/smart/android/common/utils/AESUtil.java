package com.tuya.smart.android.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a key set before use (the device's local key); the algorithm names the cipher.
 */
public class AESUtil {
    private String algo = "AES";
    private byte[] keyValue;

    public void setALGO(String algo) {
        this.algo = algo;
    }

    public void setKeyValue(byte[] keyValue) {
        this.keyValue = keyValue;
    }

    /** Encrypts text, giving the encrypted bytes as base64 (what {@link #decryptWithBase64(String)} takes). */
    public String encrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(algo);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyValue, "AES"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(algo);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyValue, "AES"));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    /** Decrypts text that carries the encrypted bytes as hex (as the BLE answers' decryption hands them). */
    public String decrypt(String data) throws Exception {
        return decrypt(HexUtil.hexStringToBytes(data));
    }

    /** Decrypts text that carries the encrypted bytes as base64. */
    public String decryptWithBase64(String data) throws Exception {
        return decrypt(Base64.decode(data, Base64.NO_WRAP));
    }

    /** Decrypts bytes, giving the plain bytes. */
    public byte[] decryptWithBytes(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(algo);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyValue, "AES"));
        return cipher.doFinal(data);
    }

    /** Encrypts bytes, giving the encrypted bytes. */
    public byte[] encryptWithBytes(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(algo);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyValue, "AES"));
        return cipher.doFinal(data);
    }

    /** Encrypts text, giving the encrypted bytes as base64 (the name the LAN 3.1 control calls {@link #encrypt} by). */
    public String encryptWithBase64(String data) throws Exception {
        return encrypt(data);
    }

    /** Encrypts text, giving the encrypted bytes. */
    public byte[] encryptWithBytes(String data) throws Exception {
        return encryptWithBytes(data.getBytes(StandardCharsets.UTF_8));
    }
}
