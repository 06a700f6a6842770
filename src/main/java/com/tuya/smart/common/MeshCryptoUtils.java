package com.tuya.smart.common;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CCMBlockCipher;
import org.bouncycastle.crypto.modes.CCMModeCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.StandardCharsets;

/**
 * The mesh profile's provisioning crypto: AES-CMAC (the salts and the keys derived from the ECDH secret, under
 * the profile's tags) and AES-CCM (the provisioning data, with its MIC).
 */
public class MeshCryptoUtils {
    /** The zero key that makes a salt: s1(m) = AES-CMAC(zero, m). */
    public static final byte[] SALT_KEY = new byte[16];
    public static final byte[] SESSION_KEY_TAG = "prsk".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] SESSION_NONCE_TAG = "prsn".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] DEVICE_KEY_TAG = "prdk".getBytes(StandardCharsets.US_ASCII);

    /** AES-CMAC of data under key. */
    public static byte[] calculateCmac(byte[] data, byte[] key) {
        return PacketCodec2.cmac(key, data);
    }

    /** AES-CCM of data under key and nonce: the cipher text followed by a MIC of micSize bytes. */
    public static byte[] encryptCcm(byte[] data, byte[] key, byte[] nonce, int micSize) {
        CCMModeCipher cipher = CCMBlockCipher.newInstance(AESEngine.newInstance());
        cipher.init(true, new AEADParameters(new KeyParameter(key), micSize * 8, nonce));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int length = cipher.processBytes(data, 0, data.length, out, 0);
        try {
            cipher.doFinal(out, length);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
