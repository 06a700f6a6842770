/*
 * Holds the process's one MiniAppManager, made when the class loads, and the CallbackHolder set on
 * it. The holder is null until set, and access is not synchronized.
 */
package com.tuya.smart.gzlminiapp.core.app;

/** The process's mini-app platform: the host's callbacks. */
public class MiniAppManager {
    private static final MiniAppManager INSTANCE = new MiniAppManager();

    private CallbackHolder callbackHolder;

    public static MiniAppManager getInstance() {
        return INSTANCE;
    }

    public CallbackHolder getCallbackHolder() {
        return callbackHolder;
    }

    public void setCallbackHolder(CallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
