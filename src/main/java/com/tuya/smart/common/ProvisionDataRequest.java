/*
 * Provisioning command carrying a local key and nonce, which builds its IV from them with fixed
 * bytes in between. createCommand delegates to the inherited buildCommand. getMode returns 197,
 * the same value passed to the superclass.
 */
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.util.ArrayList;

public class ProvisionDataRequest extends BaseCommand {
    public byte[] localKey;
    public byte[] nonce;

    public ProvisionDataRequest(byte[] localKey, byte[] nonce) {
        super(131072004, 2000,
                196,
                197,
                null);
        this.localKey = localKey;
        this.nonce = nonce;
    }

    @Override
    public CommandBean createCommand(String mac, byte[] payload, CommandBean.CommandType type) {
        return buildCommand(mac, payload, type);
    }

    @Override
    public byte[] getIv() {
        // As a side effect, every getIv call recomputes the flags from the key.
        flags = EncoderFactory.encode(keyBytes);

        // Concatenated order: localKey, two type bytes of 0, one hasNext byte of 0, four reserve
        // bytes of 0, two status bytes of 0xFF, three serial bytes of 0, then nonce. With a
        // 16-byte key and nonce that is 16+12+16 = 44 bytes.
        byte[] hasNext = new byte[]{0};
        byte[] type = new byte[]{0, 0};
        byte[] reserve = new byte[]{0, 0, 0, 0};
        byte[] status = new byte[]{-1, -1};
        byte[] serialNum = new byte[]{0, 0, 0};

        ArrayList<byte[]> ivList = new ArrayList<>();
        ivList.add(localKey);
        ivList.add(type);
        ivList.add(hasNext);
        ivList.add(reserve);
        ivList.add(status);
        ivList.add(serialNum);
        ivList.add(nonce);

        return ByteArrayUtil.concatBytes(ivList);
    }

    @Override
    public int getMode() {
        return 197;
    }
}
