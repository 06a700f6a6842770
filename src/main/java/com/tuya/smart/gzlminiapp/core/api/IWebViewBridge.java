package com.tuya.smart.gzlminiapp.core.api;

/** A mini-app page's side of the bridge: what native code hands to the page's script. */
public interface IWebViewBridge {

    void onIDEDomChange(String message);

    /** The answer to the page's call {@code callbackId}. */
    void serviceHandlerCallback(int callbackId, Object data);

    void viewHandler(int callbackId, String args);
}
