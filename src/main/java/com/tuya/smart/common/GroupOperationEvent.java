package com.tuya.smart.common;

/** The answer of a mesh group operation at a group address: posted on the SDK's event bus. */
public class GroupOperationEvent {
    public String address;
    public boolean success;
    public String errorMsg;
    public String errorCode;

    public GroupOperationEvent(String address, boolean success, String errorMsg, String errorCode) {
        this.address = address;
        this.success = success;
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }
}
