package com.tuya.smart.home.sdk.builder;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/** What the pairing of the devices that join a gateway needs: the gateway's id, the time in seconds, the listener. */
public class TuyaGwSubDevActivatorBuilder {
    private String devId;
    private long timeOut;
    private ITuyaSmartActivatorListener listener;

    public String getDevId() {
        return devId;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }
}
