package com.tuya.smart.interior.hardware;

/**
 * Gives the local network layer a device's local key and protocol version, and is told of the data points its
 * devices report over the local network (the data points as JSON text, the time the device gives).
 */
public interface ILocalDpMessageRespListener {
    String getLocalKey(String devId);

    String getLpv(String devId);

    void onLocalDpReceivedSuccess(String devId, String dps, long t);

    void onLocalDpSubDeviceReceivedSuccess(String devId, String cid, int ctype, String dps, long t);

    void onLocalDpZigbeeGroupReceivedSuccess(String devId, String groupId, String dps);

    void onLocalDpReceivedError(String devId, String code, String message);
}
