package com.tuya.sdk.sigmesh.util;

/**
 * A mesh PDU that could not be decrypted, with the tag of the layer that failed.
 */
public class ExtendedInvalidCipherTextException extends Exception {
    private final String tag;

    public ExtendedInvalidCipherTextException(String message, String tag) {
        super(message);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
