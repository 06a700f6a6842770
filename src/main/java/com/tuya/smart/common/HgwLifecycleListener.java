package com.tuya.smart.common;

/** Told by the local network transfer when a gateway reports its pairing configured. */
public interface HgwLifecycleListener {
    void onResult(String gwId);
}
