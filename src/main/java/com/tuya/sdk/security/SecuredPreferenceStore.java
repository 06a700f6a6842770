/*
 * Encrypts each string with AES-GCM under a key derived once in the constructor, stores it as
 * Base64 in a private SharedPreferences file and decrypts it on read. The inner Editor shares the
 * store's preferences and key, so it is made from a store instance, and its puts reach the file
 * only after apply.
 */
package com.tuya.sdk.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.tuya.smart.common.PreferenceRecoveryHandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's preferences whose values are kept encrypted (AES-GCM, with a key made from the seed the app gives):
 * a value that no longer decrypts reads as the default.
 */
public class SecuredPreferenceStore {
    /**
     * Public and mutable; getInstance returns whatever was last assigned here, null before that.
     */
    public static SecuredPreferenceStore instance;
    /** Told when the store's key had to be made again (not here: the key comes from the seed). */
    public static PreferenceRecoveryHandler callback;

    private final SharedPreferences preferences;
    private final SecretKeySpec key;

    public SecuredPreferenceStore(Context context, String storeName, String keyAlias, byte[] seed) {
        preferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(keyAlias.getBytes(StandardCharsets.UTF_8));
            // Hashes the alias bytes followed by the seed and keeps the first 16 of the 32 digest
            // bytes, an AES-128 key; the same alias and seed give the same key, so a different
            // seed makes earlier values read as the default.
            key = new SecretKeySpec(digest.digest(seed), 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static SecuredPreferenceStore getInstance() {
        return instance;
    }

    public String getString(String name, String defaultValue) {
        String stored = preferences.getString(name, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV; a wrong key or altered bytes fail the 128-bit tag
            // check in doFinal and fall to the default.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, bytes, 0, 12));
            return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Changes to the store, each value encrypted as it is put. */
    public class Editor {
        private final SharedPreferences.Editor editor = preferences.edit();

        public Editor putString(String name, String value) {
            try {
                byte[] iv = new byte[12];
                // A fresh IV on every put, since GCM must never reuse an IV under the same key.
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
                // For a 5-byte value, 12 IV bytes plus 5 ciphertext bytes plus 16 tag bytes give
                // 33 bytes, stored as 44 Base64 characters.
                byte[] bytes = new byte[iv.length + sealed.length];
                System.arraycopy(iv, 0, bytes, 0, iv.length);
                System.arraycopy(sealed, 0, bytes, iv.length, sealed.length);
                editor.putString(name, Base64.encodeToString(bytes, Base64.NO_WRAP));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
