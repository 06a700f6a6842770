package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;

import java.nio.ByteBuffer;

/**
 * Byte helpers of the mesh messages.
 */
public class MeshByteUtils {

    public static byte[] toBytes32(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static String toHex(byte[] bytes, boolean withPrefix) {
        if (bytes == null) {
            return "";
        }
        String hex = FrameUtils.bytesToHex(bytes);
        return withPrefix ? "0x" + hex : hex;
    }

    /** A 12-bit value (a key index) as two bytes: its high four bits, then its low byte. */
    public static byte[] encode12Bit(int value) {
        return new byte[]{(byte) ((value >> 8) & 0x0F), (byte) (value & 0xFF)};
    }

    /**
     * The provisioning's confirmation inputs (the mesh profile's): the invite's attention time, the device's
     * capabilities (their PDU less its two type bytes), the start values as {@link SigMeshProvisioner} sends them,
     * then the provisioner's and the device's public keys.
     */
    public static byte[] buildConfirmationInputs(byte[] provisionerKeyXY, byte[] provisioneeKeyXY,
            ProvisioningCapabilities capabilities, int attentionTimer) {
        byte[] raw = capabilities.rawCapabilities;
        short action = (short) (byte) TuyaCommonUtils.pickFirstOobAction(capabilities.getOutputOOBAction());
        byte[] start = new byte[]{(byte) (capabilities.getSupportedAlgorithm() == (short) 1 ? 0 : 1), 0, 0, 0, 0};
        if (action != (short) 0) {
            start[2] = 2;
            start[3] = (byte) TuyaCommonUtils.oobActionToIndex(action);
            start[4] = raw[7];
        }
        ByteBuffer inputs = ByteBuffer.allocate(1 + (raw.length - 2) + start.length + provisionerKeyXY.length
                + provisioneeKeyXY.length);
        inputs.put((byte) attentionTimer);
        inputs.put(raw, 2, raw.length - 2);
        inputs.put(start);
        inputs.put(provisionerKeyXY);
        inputs.put(provisioneeKeyXY);
        return inputs.array();
    }
}
