/*
 * Plain holder that groups a ParseListener with a token, payload bytes, device name and id.
 */
package com.tuya.smart.common;

public class ResponseParams {

    public ParseListener device;
    public String token;
    public byte[] payload;
    public String deviceName;
    public String deviceId;
}
