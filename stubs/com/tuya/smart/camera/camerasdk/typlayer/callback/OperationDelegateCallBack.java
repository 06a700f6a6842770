/*
 * Part of the camera SDK stand-in (P2P video sessions can't be had here): the answer to one camera operation.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationDelegateCallBack {
    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
