package com.tuya.smart.common;

/**
 * Base class of encoded messages
 *
 */

public abstract class EncodedMessage extends BaseCipherTask {
    /**
     * Returns the encoded bytes of this message.
     */
    public abstract byte[] getPayload();

    public abstract int getVersion();
}
