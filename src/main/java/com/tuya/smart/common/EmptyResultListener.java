/*
 * Command callback whose success and failure handlers both do nothing, so any result of a command
 * sent with it is dropped.
 */
package com.tuya.smart.common;

public class EmptyResultListener implements CallbackHolder.CommandCallback {
    public EmptyResultListener(MeshConnectManager bleMeshSession) {
        // do nothing
    }

    @Override
    public void onSuccess() {
        // do nothing
    }

    @Override
    public void onFailure(String code, String error) {
        // do nothing
    }
}
