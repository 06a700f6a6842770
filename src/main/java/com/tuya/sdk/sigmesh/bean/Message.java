/*
 * Holds a mesh message's addresses, opcode and parameters as public fields, each readable directly
 * or by getter; parameters has no setter, so it is written through the field.
 */
package com.tuya.sdk.sigmesh.bean;

/**
 * A mesh message: its source and destination addresses, its opcode and parameters.
 */
public class Message {
    public byte[] src;
    public byte[] dst;
    public int opCode;
    public byte[] parameters;

    public byte[] getSrc() {
        return src;
    }

    public void setSrc(byte[] src) {
        this.src = src;
    }

    public byte[] getDst() {
        return dst;
    }

    public void setDst(byte[] dst) {
        this.dst = dst;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public byte[] getParameters() {
        return parameters;
    }
}
