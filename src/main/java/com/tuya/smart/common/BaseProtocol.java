/*
 * Base type that keeps one protocol payload, fixed at construction.
 */
package com.tuya.smart.common;

public abstract class BaseProtocol {

    public final ProtocolPayload payload;

    public BaseProtocol(ProtocolPayload protocolPayload) {
        this.payload = protocolPayload;
    }
}
