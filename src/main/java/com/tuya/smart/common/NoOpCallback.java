/*
 * Command callback that ignores both success and failure; the manager passed to the constructor is
 * not kept.
 */
package com.tuya.smart.common;

public class NoOpCallback implements CallbackHolder.CommandCallback {

    public NoOpCallback(MeshConnectManager manager) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String code, String errorMessage) {
    }
}
