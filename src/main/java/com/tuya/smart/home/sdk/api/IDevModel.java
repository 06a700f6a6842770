package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * A gateway device's model: runs a scene the gateway keeps, over the LAN or over MQTT.
 */
public interface IDevModel {
    void localSceneExecuteNew(String sceneId, IResultCallback callback);

    void sceneExecuteMqtt(String sceneId, IResultCallback callback);
}
