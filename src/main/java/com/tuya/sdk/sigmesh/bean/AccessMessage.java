package com.tuya.sdk.sigmesh.bean;

/**
 * A mesh message of the access layer: its access PDU (opcode and parameters).
 */
public class AccessMessage extends Message {
    public byte[] accessPdu;

    public byte[] getAccessPdu() {
        return accessPdu;
    }
}
