package com.tuya.smart.gzlminiapp.webview.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance;

/**
 * A mini-app page: a web view whose script reaches native code through {@link GZLJsBridgeWeb}
 * (as {@code window.GZLJsBridgeWeb}). It shows once the page's view layer has loaded.
 */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public class GZLWebView extends WebView {
    public static final String BRIDGE_NAME = "GZLJsBridgeWeb";

    private final String pageId;
    private final MiniAppInstance miniApp;
    private boolean destroyed;

    public GZLWebView(Context context, MiniAppInstance miniApp, String pageId) {
        super(context);
        this.pageId = pageId;
        this.miniApp = miniApp;
        getSettings().setJavaScriptEnabled(true);
        GZLJsBridgeWeb bridge = new GZLJsBridgeWeb(this);
        bridge.setMiniApp(miniApp);
        addJavascriptInterface(bridge, BRIDGE_NAME);
        miniApp.addPage(pageId, bridge);
        setVisibility(View.INVISIBLE);
    }

    public String getPageId() {
        return pageId;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    /** The page's view layer has loaded: show it. */
    public void prepareView() {
        setVisibility(View.VISIBLE);
    }

    /** Whether the page's script keeps the back key. */
    public void setBackEventHandler(boolean intercept) {
        miniApp.setBackInterceptState(pageId, intercept);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK && miniApp.isBackIntercepted(pageId)) || super.onKeyDown(keyCode, event);
    }
}
