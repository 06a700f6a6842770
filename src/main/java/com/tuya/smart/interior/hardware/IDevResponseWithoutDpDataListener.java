package com.tuya.smart.interior.hardware;

/** Told of a local device's answer that carries no data points: its frame type, whether it succeeded, its data. */
public interface IDevResponseWithoutDpDataListener {
    void onResponse(String devId, int type, boolean success, byte[] data);
}
