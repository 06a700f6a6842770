package com.tuya.sdk.sigmesh.transport;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.bean.Message;

/**
 * A configuration status a device sends: the access message it came in and its parameters (the two names its
 * subclasses use for each).
 */
public class ConfigStatusMessage {
    public final Message message;
    public final Message mMessage;
    public byte[] parameters;
    public byte[] mParameters;

    public ConfigStatusMessage(AccessMessage message) {
        this.message = message;
        this.mMessage = message;
        this.parameters = message.getParameters();
        this.mParameters = parameters;
    }

    public int getOpCode() {
        return getOpcode();
    }

    /** The opcode of the message it came in: a subclass of a fixed kind gives its own, under both names. */
    public int getOpcode() {
        return message.getOpCode();
    }
}
