package com.tuya.smart.gzlminiapp.core.app;

import android.content.Context;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.android.universal.apimanager.TYUniModuleInvokeProxy;
import com.tuya.android.universal.base.UniContext;
import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.gzlminiapp.core.api.IWebViewBridge;
import com.tuya.smart.gzlminiapp.core.bean.MiniAppInfo;
import com.tuya.smart.gzlminiapp.webview.service.BaseGZLJSBridgeJavaApiImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One running mini-app: its pages (each with its bridge) and its script service layer. Its pages'
 * calls of native plugins go to the plugin dispatcher, and each answer goes back to the page that
 * asked, under the call's callback id. The script engine that runs the app's service layer is not
 * rebuilt: what the pages tell that layer (and it tells them) is only logged here.
 */
public class MiniAppInstance implements UniContext {
    private static final String TAG = "MiniAppInstance";

    private final Context context;
    private final String appId;
    private final String appVersion;
    private final MiniAppInfo miniAppInfo;
    private final long startTime = SystemClock.elapsedRealtime();
    private final Map<String, IWebViewBridge> pages = new ConcurrentHashMap<>();
    private final Map<String, Boolean> backInterceptStates = new ConcurrentHashMap<>();
    private BaseGZLJSBridgeJavaApiImpl<?, ?> serviceBridge;

    public MiniAppInstance(Context context, String appId, String appVersion, MiniAppInfo miniAppInfo) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appVersion = appVersion;
        this.miniAppInfo = miniAppInfo;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public MiniAppInfo getMiniAppInfo() {
        return miniAppInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    /** A page of the app opened, with the bridge its script calls. */
    public void addPage(String pageId, IWebViewBridge bridge) {
        pages.put(pageId, bridge);
    }

    /** The script service layer of the app (the engine's bridge) started. */
    public void setServiceBridge(BaseGZLJSBridgeJavaApiImpl<?, ?> serviceBridge) {
        this.serviceBridge = serviceBridge;
    }

    /** A plugin's call answered at once: the answer as JSON, or null if the call failed. */
    public String invokeNativeSync(String appId, String moduleName, String method, String params) {
        return TYUniModuleInvokeProxy.invokeSync(this, moduleName, method, params);
    }

    /**
     * A page's call of a plugin: {@code args} is {"module", "method", "params"}; the answer (success
     * or error) goes back to the page under {@code callbackId}.
     */
    public void invokeNativeService(String pageId, int callbackId, String args) {
        JSONObject call = JSON.parseObject(args);
        ITYUniChannelCallback<Object> answer = result -> {
            IWebViewBridge page = pages.get(pageId);
            if (page != null) {
                page.serviceHandlerCallback(callbackId, result instanceof String ? result : JSON.toJSONString(result));
            }
        };
        TYUniModuleInvokeProxy.invokeAsync(this, call.getString("module"), call.getString("method"),
                call.getString("params"), answer, answer);
    }

    @Override
    public void sendEvent(String event, String data) {
        if (serviceBridge != null) {
            JSONObject eventData = new JSONObject();
            eventData.put("event", event);
            eventData.put("data", JSON.parse(data));
            serviceBridge.callbackMiniAppEvent(null, eventData);
        }
    }

    /** Whether the page keeps the back key for its script. */
    public void setBackInterceptState(String pageId, boolean status) {
        backInterceptStates.put(pageId, status);
    }

    public boolean isBackIntercepted(String pageId) {
        return Boolean.TRUE.equals(backInterceptStates.get(pageId));
    }

    public void notifyPageLoaded(String pageId) {
        L.i(TAG, appId + " page loaded: " + pageId);
    }

    public void onServiceLoaded() {
        L.i(TAG, appId + " service loaded");
    }

    public void notifyDomChange(String pageId, String message) {
        L.i(TAG, appId + " dom change of " + pageId);
    }

    public void invokeService(String pageId, int callbackId, String args) {
        L.i(TAG, appId + " view call " + callbackId + " of " + pageId + ": " + args);
    }

    public void onViewHandlerResult(int callbackId, String args) {
        L.i(TAG, appId + " view answer " + callbackId + ": " + args);
    }

    public void onServiceMethodCallback(String pageId, int callbackId, Object arguments) {
        L.i(TAG, appId + " service answer " + callbackId + " for " + pageId + ": " + arguments);
    }
}
