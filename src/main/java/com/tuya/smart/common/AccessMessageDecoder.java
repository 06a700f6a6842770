/*
 * Turns a mesh access message into a parser object by checking the first PDU byte, a company
 * identifier and an opcode. decodeAccess returns one of three message types built with the same
 * fixed constant, or null when any check fails, so callers must handle null.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

import java.util.Arrays;

public class AccessMessageDecoder {
    public MeshMessageParser decodeAccess(final AccessMessage accessMessage) {
        byte[] accessPdu = accessMessage.getAccessPdu();

        // Masking with 0xF0 and shifting by 6 keeps only the top two bits. For example, 0xC1 (193)
        // gives 0xC0 >> 6 = 3.
        int type = (accessPdu[0] & 0xF0) >> 6;
        if (type == 3) {
            // The slice starting at offset 1 must equal the fixed two-byte constant below, or the
            // message is rejected.
            byte[] companyId = ByteArrayUtil.subArray(accessPdu, 1, 2);
            if (!Arrays.equals(companyId, new byte[]{-48, 7})) {
                return null;
            }

            // The whole first byte is the opcode. Values other than 193, 195 and 198 fall through
            // to null.
            int opCode = accessPdu[0] & 255;
            if (opCode == 193) {
                return new AddressAccessMessage(accessMessage, 131072004);
            }

            if (opCode == 195) {
                return new AccessResponseMessage(accessMessage, 131072004);
            }

            if (opCode == 198) {
                return new MeshAccessMessage(accessMessage, 131072004);
            }
        }

        return null;
    }
}
