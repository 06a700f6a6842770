package com.tuya.smart.home.sdk.api;

/** The SDK's cloud channel state. */
public interface ITuyaServer {
    boolean isServerConnect();
}
