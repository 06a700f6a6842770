package com.tuya.smart.sdk.bean.message;

/**
 * The kind of message a list asks for, by the number the cloud knows it by.
 */
public class MessageType {
    private final int value;

    public MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
