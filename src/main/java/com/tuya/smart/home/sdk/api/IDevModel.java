package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * A gateway device's model: runs a scene the gateway keeps, over the LAN or over MQTT, and pairs the devices near it.
 */
public interface IDevModel {
    void localSceneExecuteNew(String sceneId, IResultCallback callback);

    void sceneExecuteMqtt(String sceneId, IResultCallback callback);

    /** Tells a gateway to pair the devices near it with the token for the given seconds (0 ends it). */
    void gatewayRouterConfigExecute(int type, String devId, String token, long timeOut, IResultCallback callback);
}
