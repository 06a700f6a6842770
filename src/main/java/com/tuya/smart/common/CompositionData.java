package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

import java.util.Arrays;

/**
 * A device's composition data (page 0 of the Composition Data Status, opcode 2, as the mesh profile lays it out):
 * company, product and version identifiers, little endian after the page number, then its elements.
 */
public class CompositionData {
    public final int companyIdentifier;
    public final int productIdentifier;
    public final int versionIdentifier;
    /** The elements' descriptions, as they follow the page's ten header bytes. */
    public final byte[] element;

    public CompositionData(AccessMessage message) {
        byte[] pdu = message.getAccessPdu();
        // one opcode byte, the page number, then the identifiers
        companyIdentifier = littleEndian(pdu, 2);
        productIdentifier = littleEndian(pdu, 4);
        versionIdentifier = littleEndian(pdu, 6);
        element = pdu.length > 12 ? Arrays.copyOfRange(pdu, 12, pdu.length) : new byte[0];
    }

    private static int littleEndian(byte[] pdu, int offset) {
        return (pdu[offset] & 0xFF) | ((pdu[offset + 1] & 0xFF) << 8);
    }
}
