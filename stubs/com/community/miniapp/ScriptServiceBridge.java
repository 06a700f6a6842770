// Stands in for the mini-app script engine's service bridge (the JS engine that runs a mini-app's
// service layer is not rebuilt): it is the bridge the engine would hand the service script, so a
// test calls its members as that script would. Events for the script are kept in a list.
package com.community.miniapp;

import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance;
import com.tuya.smart.gzlminiapp.webview.service.BaseGZLJSBridgeJavaApiImpl;
import com.tuya.smart.gzlminiapp.webview.web.GZLWebView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScriptServiceBridge extends BaseGZLJSBridgeJavaApiImpl<GZLWebView, Object> {
    /** The events handed to the service script, in order. */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public ScriptServiceBridge(MiniAppInstance miniApp) {
        super(miniApp);
        miniApp.setServiceBridge(this);
    }

    @Override
    public void callbackApiEvent(GZLWebView webViewHolder, String pageId, String eventName, String args) {
        events.add(eventName + " " + args);
    }

    @Override
    public void callbackMiniAppEvent(GZLWebView webViewHolder, Map<String, ?> eventData) {
        events.add(eventData);
    }

    @Override
    public void release() {
        events.clear();
    }
}
