/*
 * Mutable holder for the fields of a parsed response frame; the two byte arrays are copied on both
 * set and get, so callers never share the stored arrays.
 */
package com.tuya.smart.common;

public class ResponseFrame {

    public CallbackHolder.CommandCallback payloadType;
    public boolean flag;
    public int code;
    public String name;
    public byte[] extraData;
    public byte[] bodyData;
    public byte type;
    public int sequence;

    public CallbackHolder.CommandCallback getPayloadType() {
        return payloadType;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBodyData() {
        // Returns a fresh copy, so changes to the result do not alter this frame; null stays null.
        return bodyData != null ? bodyData.clone() : null;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public String getName() {
        return name;
    }

    public byte[] getExtraData() {
        return this.extraData != null ? this.extraData.clone() : null;
    }

    public byte getType() {
        return type;
    }

    public int getSequence() {
        return sequence;
    }

    public ResponseFrame setBodyData(byte[] bodyData) {
        // Null clears the stored body; otherwise a copy is kept, and returning this allows chained
        // setter calls.
        this.bodyData = null;
        if (bodyData != null) {
            this.bodyData = bodyData.clone();
        }
        return this;
    }

    public ResponseFrame setExtraData(byte[] extraData) {
        this.extraData = null;
        if (extraData != null) {
            this.extraData = extraData.clone();
        }
        return this;
    }

}
