/*
 * Copies the request id, device id, sequence, payload and listener out of a PacketData at
 * construction. It then carries mutable send settings: a mode byte, a retry count and an optional
 * notify subscription.
 */
package com.tuya.smart.common;

public class DataPacket extends CallbackHolder {
    public final int requestId;
    public final String deviceId;

    public final int sequence;

    public byte[] payload;

    public DataPacket.PacketListener listener;

    public byte mode = -32;

    public int retries = 3;

    /**
     * Stays null until a subscription is assigned after construction.
     */
    public BleNotifySubscription session = null;

    public DataPacket(PacketData packetData) {
        this.requestId = packetData.getRequestId();
        this.deviceId = packetData.getDeviceId();
        this.sequence = packetData.getSequence();
        this.payload = packetData.getPayload();
        this.listener = packetData.getListener();
    }

    public interface PacketListener {
    }
}
