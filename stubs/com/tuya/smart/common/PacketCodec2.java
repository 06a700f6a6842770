/* Stands in for the SIG mesh stack's key functions (the radio stack is not in the tree): the application key's
   identifier (AID, the mesh profile's k4 function, on Bouncy Castle's AES-CMAC). */
package com.tuya.smart.common;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.StandardCharsets;

public class PacketCodec2 {

    /** The AID of an application key: k4(key) = AES-CMAC over "id6" 0x01 with T = AES-CMAC(s1("smk4"), key), mod 64. */
    public static int encode(byte[] appKey) {
        if (appKey == null || appKey.length != 16) {
            return 0;
        }
        byte[] salt = cmac(new byte[16], "smk4".getBytes(StandardCharsets.US_ASCII));
        byte[] t = cmac(salt, appKey);
        byte[] k4 = cmac(t, new byte[]{'i', 'd', '6', 0x01});
        return k4[15] & 0x3f;
    }

    static byte[] cmac(byte[] key, byte[] message) {
        CMac mac = new CMac(AESEngine.newInstance());
        mac.init(new KeyParameter(key));
        mac.update(message, 0, message.length);
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return out;
    }
}
