/*
 * Plain mutable data holder for one message: owner and device ids, token, encoding, protocol type,
 * tags and raw content bytes.
 */
package com.tuya.smart.common;

public class ProtocolPayload {
    public String ownerId;
    public String deviceId;
    public String token;
    public DomainListMarker encoding;
    public MessageRepeatFilter protocolType;
    public String[] tags;
    public byte[] content;
}
