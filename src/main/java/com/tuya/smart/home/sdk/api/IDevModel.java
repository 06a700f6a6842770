package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

/**
 * A gateway device's model: runs a scene the gateway keeps, over the LAN or over MQTT, and pairs the devices near it.
 */
public interface IDevModel {
    void localSceneExecuteNew(String sceneId, IResultCallback callback);

    void sceneExecuteMqtt(String sceneId, IResultCallback callback);

    /** Tells a gateway to pair the devices near it with the token for the given seconds (0 ends it). */
    void gatewayRouterConfigExecute(int type, String devId, String token, long timeOut, IResultCallback callback);
    /** Tells a gateway to look for the devices near it for the given seconds, asking every interval. */
    void startLightingSearchExecute(String devId, long timeOut, long timeInterval, IResultCallback callback);

    void stopLightingSearchExecute(String devId, IResultCallback callback);

    /** Tells a gateway to pair the devices it found (by uuid) with the token. */
    void startLightingConfigExecute(String devId, String token, List<String> uuids, IResultCallback callback);

    void stopLightingConfigExecute(String devId, List<String> uuids, IResultCallback callback);

    /** Sets a scene task's dps (a JSON object by dp id) on this device. */
    void sendScene(String dps, IResultCallback callback);
}
