/*
 * Encrypts text and decrypts bytes with AES in ECB mode and PKCS5 padding, keyed by the UTF-8
 * bytes of the device's local key. Both public calls go through one helper, which builds a fresh
 * AESUtil for each call and, after logging, returns null on any failure.
 */
package com.tuya.smart.android.device;

import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.L;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/** The local network frames' encryption from protocol 3.3 on: AES (ECB, PKCS5 padding) under the device's local key. */
public class TuyaNetworkApi {
    private static final String TAG = "TuyaNetworkApi";

    public static byte[] encryptAesData(String data, String localKey) {
        return aes(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), localKey);
    }

    public static byte[] parseAesData(byte[] data, String localKey) {
        return aes(Cipher.DECRYPT_MODE, data, localKey);
    }

    private static byte[] aes(int mode, byte[] data, String localKey) {
        try {
            AESUtil aes = new AESUtil();
            aes.setALGO("AES/ECB/PKCS5Padding");
            aes.setKeyValue(localKey.getBytes(StandardCharsets.UTF_8));
            return mode == Cipher.ENCRYPT_MODE ? aes.encryptWithBytes(data) : aes.decryptWithBytes(data);
        } catch (Exception e) {
            L.e(TAG, "aes: " + e.getMessage());
            // Callers must check for null, because any exception, such as one from a key or frame
            // the cipher rejects, ends here instead of reaching them.
            return null;
        }
    }
}
