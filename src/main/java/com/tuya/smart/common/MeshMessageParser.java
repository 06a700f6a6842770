/*
 * Base for mesh message parsers; subclasses supply the command code.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.Message;

import java.nio.ByteBuffer;

public abstract class MeshMessageParser {
    public byte[] address;
    public Message message;

    public int getSrcAddress() {
        // Takes the first two src bytes in big-endian order as a signed short, widened to int.
        return ByteBuffer.wrap(this.message.getSrc()).getShort();
    }

    public abstract int getCommand();
}
