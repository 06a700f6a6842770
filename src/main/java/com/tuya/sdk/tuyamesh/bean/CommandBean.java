package com.tuya.sdk.tuyamesh.bean;

import java.util.UUID;

/**
 * One GATT operation of a mesh command: the device, its service and characteristic, the bytes, and how they are written.
 */
public class CommandBean {
    public String macAddress;
    public UUID serviceUUID;
    public UUID characteristicUUID;
    public byte[] data;
    public CommandType type;

    public static CommandBean newInstance() {
        return new CommandBean();
    }

    public enum CommandType {
        WRITE,
        WRITE_NO_RESPONSE
    }
}
