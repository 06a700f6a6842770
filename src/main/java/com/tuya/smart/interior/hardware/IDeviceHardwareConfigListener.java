package com.tuya.smart.interior.hardware;

/** Told when a gateway on the local network reports its pairing configured. */
public interface IDeviceHardwareConfigListener {
    void onDevConfigResult(String gwId);
}
