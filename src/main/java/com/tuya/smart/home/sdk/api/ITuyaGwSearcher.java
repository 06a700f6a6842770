package com.tuya.smart.home.sdk.api;

/** A search for gateways on the local network that wait to be paired. */
public interface ITuyaGwSearcher {
    void registerGwSearchListener(IGwSearchListener listener);

    void unRegisterGwSearchListener();
}
