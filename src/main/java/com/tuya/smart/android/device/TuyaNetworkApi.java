package com.tuya.smart.android.device;

import com.tuya.smart.android.common.utils.L;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(localKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            L.e(TAG, "aes: " + e.getMessage());
            return null;
        }
    }
}
