/*
 * Wraps a result callback for a mesh node operation. An error with code "5" triggers a key
 * configuration message to the node; every other error, and every success, goes straight to the
 * wrapped callback. The message is built from the auth key, the session key and mesh config in
 * SigMeshSession, and the node's MAC. A null wrapped callback means results are dropped.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.smart.sdk.api.IResultCallback;

public class ProvisionRetryCallback implements IResultCallback {

    public final IResultCallback callback;
    public final String nodeId;
    public final TuyaSigMeshBean meshBean;
    public final String deviceData;
    public final String authKey;
    public final TuyaSigMeshLocalGroup sigMeshManager;

    public ProvisionRetryCallback(TuyaSigMeshLocalGroup sigMeshManager, String nodeId, String authKey, String deviceData, TuyaSigMeshBean meshBean, IResultCallback callback) {
        this.sigMeshManager = sigMeshManager;
        this.nodeId = nodeId;
        this.authKey = authKey;
        this.deviceData = deviceData;
        this.meshBean = meshBean;
        this.callback = callback;
    }

    @Override
    public void onError(String s, String s1) {
        // Error code "5": send the key configuration to the node again
        if ("5".equals(s)) {
            // ConfigMessageCallback reports through this inner callback, not through this class.
            // So a second code "5" from the resend reaches the caller as an error and starts no
            // further retry.
            IResultCallback retryCallback = new IResultCallback() {
                @Override
                public void onError(String s, String s1) {
                    if (callback != null) {
                        callback.onError(s, s1);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            };
            // A missing manager fails the retry before any key bytes are built or any message is
            // sent.
            if (sigMeshManager == null) {
                throw new NullPointerException();
            }
            byte[] keyBytes = TuyaCommonUtils.toByteArray(KeyFormatter.format(authKey));
            ConfigMessage message = new KeyConfigMessage(keyBytes, 131072004);
            byte[] appKeyBytes = TuyaCommonUtils.toByteArray(KeyFormatter.format(authKey));
            byte[] sessionKey = SigMeshSession.INSTANCE.getSessionKey();
            ProvisionedMeshNode provisionedMeshNode = meshBean.getProvisionedMeshNode();
            MeshConfig meshConfig = SigMeshSession.INSTANCE.meshConfig;
            byte[] dataBytes = ByteConverter.toBytes(deviceData);
            message.send(provisionedMeshNode.getNodeMac(), meshConfig, sessionKey, appKeyBytes, dataBytes,
                    new ConfigMessageCallback(sigMeshManager, authKey, message, retryCallback, nodeId));
            ((MeshRegistry.Holder) null).INSTANCE.bind(SigMeshSession.INSTANCE.currentMesh, sigMeshManager.handler);
        } else {
            if (callback != null) {
                callback.onError(s, s1);
            }
        }
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
