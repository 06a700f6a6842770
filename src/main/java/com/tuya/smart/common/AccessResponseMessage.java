package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

import java.nio.ByteBuffer;

public class AccessResponseMessage extends BaseAccessMessage {
    public String uuid = "";
    public int ttl;
    public int sourceAddress;
    public int modelId;
    // The SIG batch activation reads the source address as the node's, the TTL byte as the product identifier, the
    // model id as the version identifier, and the eight bytes as text as the product id.
    public String productId = "";

    public AccessResponseMessage(AccessMessage message, int command) {
        super(message, command);
        logStatus();
    }

    @Override
    public int getCommand() {
        return 195;
    }

    @Override
    public void logStatus() {
        try {
            if (parameters != null) {

                byte[] source = new byte[2];
                byte[] uuidBytes = new byte[8];
                byte[] modelBytes = new byte[2];

                // Payload layout: two-byte source, one-byte TTL, eight-byte uuid, two-byte model
                // id; a shorter payload throws and is caught below.
                ByteBuffer byteBuffer = ByteBuffer.wrap(parameters);
                byteBuffer.get(source);//src
                // Masking with 0xff keeps the TTL in the unsigned range 0 to 255.
                ttl = byteBuffer.get() & (0xff);//ttl
                sourceAddress = ByteArrayUtil.toIntBigEndian(source);

                byteBuffer.get(uuidBytes);
                byteBuffer.get(modelBytes);
                uuid = ByteArrayUtil.bytesToHexString(uuidBytes);
                modelId = ByteArrayUtil.toIntBigEndian(modelBytes);
                productId = new String(uuidBytes, ByteArrayUtil.UTF8);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
