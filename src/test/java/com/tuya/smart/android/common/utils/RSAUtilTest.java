package com.tuya.smart.android.common.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RSAUtilTest {

    /** The sign-in's password: the MD5 hex of the password, encrypted with the "modulus\nexponent" key. */
    @Test
    public void passwordHashEncryptedWithTheTokenKeyDecryptsWithThePrivateKey() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        RSAUtil.generateRSAPublicKey("", key.getModulus() + "\n" + key.getPublicExponent());
        String sent = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", MD5Util.md5AsBase64("resident123"));

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        String hash = new String(cipher.doFinal(Base64.decode(sent, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        assertEquals("4e74612466aa473adba4e4f77e14e50a", hash);
    }
}
