package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

import java.nio.ByteBuffer;

public class AccessResponseMessage extends BaseAccessMessage {
    public String uuid = "";
    public int ttl;
    public int sourceAddress;
    public int modelId;
    // The SIG batch activation's names for the same fields: the node's address, the product identifier (the byte
    // after it), the product id (the eight bytes as text) and the version identifier (the last two bytes).
    public int meshAddress;
    public int productIdentifier;
    public String productId = "";
    public int versionIdentifier;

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
                meshAddress = sourceAddress;
                productIdentifier = ttl;
                productId = new String(uuidBytes, ByteArrayUtil.CHARSET);
                versionIdentifier = modelId;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
