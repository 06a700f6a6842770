package com.tuya.smart.gzlminiapp.core.api;

/** The mini-app's script service layer's side of the bridge; V is the script engine's value type. */
public interface IServiceJSBase<V> {

    void invokeIDEA(String pageId, String moduleName, String params);

    void onServiceLoaded();

    void serviceInvoke(String pageId, String method, V arguments);
}
