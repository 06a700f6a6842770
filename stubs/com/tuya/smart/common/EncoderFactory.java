/* Stands in for the SIG mesh stack's key functions (the radio stack is not in the tree): a command's flags are
   its application key's identifier, as PacketCodec2 computes it. */
package com.tuya.smart.common;

public class EncoderFactory {

    public static int encode(byte[] appKey) {
        return PacketCodec2.encode(appKey);
    }

    /** The name SigMeshPacket gives {@link #encode}. */
    public static int create(byte[] appKey) {
        return encode(appKey);
    }
}
