/*
 * Connects one GZLWebView page to its MiniAppInstance in both directions. Page script calls the
 * @JavascriptInterface methods, which forward invokes, DOM changes, handler results and native
 * requests to the mini app, tagged with the page id where the target takes one. Native results go
 * the other way: JavaScript strings are built and posted to the main-thread Handler to run in the
 * WebView. viewHandler calls that arrive before onViewLoaded are queued under the object's lock
 * and replayed in order once the view reports it has loaded. setMiniApp must run before page
 * script calls the forwarding methods, because they use miniApp without a null check.
 */
package com.tuya.smart.gzlminiapp.webview.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.gzlminiapp.core.api.IWebViewBridge;
import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance;
import com.tuya.smart.gzlminiapp.core.track.MiniAppTrack;
import com.tuya.smart.gzlminiapp.webview.bean.InvokeMethod;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ThemeJs;
import unnamed.Tracer;

/**
 * JS to Android interface
 */
@Keep
public class GZLJsBridgeWeb implements IWebViewBridge {
    /**
     * Log tag passed to every L.i and L.e call in this class.
     */
    private final String TAG = "==IDEA== GZLJsBridgeWeb";

    /**
     * Null until setMiniApp is called. nativeInvokes, onNativeDomChange, viewHandlerMethodCallback
     * and viewInvoke dereference it directly, so it must be set before the page can call them.
     */
    private MiniAppInstance miniApp;

    /**
     * Final and set once in the constructor; it supplies the page id and the isDestroyed check,
     * and it is the target of every script this bridge runs.
     */
    private final GZLWebView webView;
    /**
     * Set to true only in onViewLoaded, while holding the lock on this; viewHandler reads it under
     * the same lock. No shown code sets it back to false. isViewLoaded() reads it without the
     * lock.
     */
    private boolean isViewLoaded = false;
    private final Handler mainHandler;

    // calls arriving before the view has loaded are queued here
    private List<InvokeMethod<String>> listCacheInvokeMethods;


    /**
     * The queue starts empty and the view counts as not loaded, so every viewHandler call is
     * queued until onViewLoaded runs.
     */
    public GZLJsBridgeWeb(GZLWebView webView) {
        this.webView = webView;
        mainHandler = new Handler(Looper.getMainLooper());
        // A CopyOnWriteArrayList lets runCacheMethod iterate a snapshot. Writes also happen under
        // the lock on this.
        listCacheInvokeMethods = new CopyOnWriteArrayList<>();
    }

    /**
     * Replays queued viewHandler calls in the order they arrived, then empties the queue. It is
     * called only from onViewLoaded inside synchronized(this). Because Java monitors are
     * reentrant, viewHandler can take the same lock here, and it now sees isViewLoaded true, so
     * each call is posted to the page instead of being queued again. Example: calls with
     * callbackIds 3 and 5 queued before load are posted to mainHandler as 3 then 5.
     */
    private void runCacheMethod() {
        // The list is created in the constructor, so null is only a guard; an empty queue returns
        // at once.
        if(listCacheInvokeMethods == null || listCacheInvokeMethods.isEmpty()){
            return;
        }
        for (InvokeMethod method : listCacheInvokeMethods) {
            L.i(TAG, "runCacheMethod invoke: " + method.args);
            // The loop uses the raw InvokeMethod type, so args comes back as Object and is cast
            // back to the String that viewHandler stored.
            viewHandler(method.callbackId, (String) method.args);
        }
        // Clearing after the loop loses nothing, because new viewHandler calls are blocked on the
        // lock until this method returns.
        listCacheInvokeMethods.clear();
    }

    /**
     * Reports whether onViewLoaded has run.
     */
    public boolean isViewLoaded() {
        return isViewLoaded;
    }

    /**
     * Called from page script. It passes the raw args string and callbackId to
     * miniApp.invokeNativeService, tagged with this page's id; no result is returned here.
     */
    @JavascriptInterface
    public void nativeInvokes(String args, int callbackId) {
        L.i(TAG, "--nativeInvoke--..call service= callbackId: " + callbackId + ", args: " + args);
        miniApp.invokeNativeService(webView.getPageId(), callbackId, args);
        Tracer.stepBy(0);
        Tracer.step();
    }

    /**
     * Turns message into the argument of a page function named onIDEDomChange. The text goes in
     * verbatim, so it must already be a valid JavaScript expression. Example: message {"a":1}
     * becomes javascript:onIDEDomChange({"a":1});.
     */
    @Override
    public void onIDEDomChange(String message) {
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        L.i(TAG, "GZLJsBridgeWeb..----onIDEDomChange----message=" + message);
        // Once the WebView is destroyed the message is dropped; the check runs on the calling
        // thread, before the post.
        if(webView == null || webView.isDestroyed()) {
            return;
        }
        StringBuffer strBuff = new StringBuffer()
                .append("javascript:").append("onIDEDomChange(")
                .append(message)
                .append(");");
        // Runs the script on the main thread. Any exception from evaluateJavascript is printed,
        // not passed to the caller.
        mainHandler.post(() -> {
            try {
                webView.evaluateJavascript(strBuff.toString(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
        });
    }

    /**
     * Called from page script. It passes the DOM change message to miniApp.notifyDomChange, keyed
     * by this page's id, on the bridge's calling thread.
     */
    @JavascriptInterface
    public void onNativeDomChange(String message) {
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        // Unlike the other log lines, this one leaves out the message body.
        L.i(TAG, "GZLJsBridgeWeb..----onNativeDomChange----message=");
        miniApp.notifyDomChange(webView.getPageId(), message);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
    }

    /**
     * view层加载完成
     */
    @JavascriptInterface
    public void onViewLoaded() {
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        // The page reports that its view layer has loaded. Work then happens in three steps: drain
        // the queue under the lock, report tracking, and post the page-ready work to the main
        // thread.
        L.i(TAG, "----onViewLoaded----");
        // Setting the flag and draining the queue in one synchronized block means a viewHandler
        // call running at the same time either queues before the drain or sees true after it. No
        // call can be queued after the drain and then left behind.
        synchronized (this) {
            isViewLoaded = true;

            runCacheMethod();
        }

        // Copies the field once so the null check and the tracking call use the same instance even
        // if setMiniApp runs in between.
        MiniAppInstance miniApp = this.miniApp;
        if (miniApp != null) {
            MiniAppTrack.trackViewLoaded(miniApp);
        }

        if (webView != null) {
            // Any calls replayed by runCacheMethod were posted to this same handler earlier from
            // this thread, so their scripts run before prepareView and notifyPageLoaded.
            mainHandler.post(() -> {
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                webView.prepareView();

                // Reads the field again when the task runs on the main thread, so it uses whatever
                // instance is set at that moment.
                MiniAppInstance app = this.miniApp;
                if (app != null) {
                    app.notifyPageLoaded(webView.getPageId());
                }
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
            });
        } else {
            // webView is final and set in the constructor, so this branch is taken only when the
            // bridge was built with null.
            L.e(TAG, "----onViewJSLoaded. WebView is null!!!----");
        }
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
    }

    /**
     * Returns a service result to the page as a call to __gzlSendMsgCallback__(callbackId, data).
     * Unlike viewHandler it does not wait for onViewLoaded; it only checks that the WebView exists
     * and is not destroyed.
     */
    @Override
    public void serviceHandlerCallback(int callbackId, Object data) {
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        L.i(TAG, "--serviceHandlerCallback--..= callbackId: " + callbackId + ", data: " + data);
        if(webView == null || webView.isDestroyed()) {
            return;
        }
        // StringBuffer.append(Object) uses String.valueOf, so data goes in as its toString() text
        // and null becomes null. Example: callbackId 7 with data {"ok":true} gives
        // javascript:__gzlSendMsgCallback__(7,{"ok":true});.
        StringBuffer strBuff = new StringBuffer()
                .append("javascript:").append("__gzlSendMsgCallback__(")
                .append(callbackId).append(",")
                .append(data)
                .append(");");
        // The script runs on the main thread. Exceptions are printed and no failure reaches the
        // caller.
        mainHandler.post(() -> {
            try {
                webView.evaluateJavascript(strBuff.toString(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.stepBy(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
        });
    }

    /**
     * A plain field write with no lock. It must happen before page script calls the forwarding
     * methods, since they do not check for null.
     */
    public void setMiniApp(MiniAppInstance miniApp) {
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        this.miniApp = miniApp;
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
    }

    /**
     * Fetches a theme script from ThemeJs and runs it by loading a javascript: URL. It calls
     * loadUrl directly on the calling thread, with no mainHandler post and no destroyed check, so
     * the caller must already be on the thread the WebView requires.
     */
    public void updateThemeJs() {
        String themeJs = ThemeJs.getThemeJs();
        String str = "javascript:" + themeJs;
        webView.loadUrl(str);
    }

    /**
     * Sends a request into the page's view handler. Before onViewLoaded the call is queued for
     * runCacheMethod; after it, the call is posted to the main thread at once.
     */
    @Override
    public void viewHandler(int callbackId, String args) {
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        L.i(TAG, "--viewHandler--..pageId: " + (webView != null?webView.getPageId():"null") +", callbackId: " + callbackId + ", args: " + args);

        // Shares the lock with onViewLoaded, so the check and the queueing happen as one step
        // relative to the flag flip and the drain.
        synchronized (this) {
            if(!isViewLoaded){
                // Stores the args string in the raw InvokeMethod; runCacheMethod casts it back to
                // String.
                InvokeMethod method = new InvokeMethod();
                method.callbackId = callbackId;
                method.args = args;
                listCacheInvokeMethods.add(method);
                return;
            }
        }

        // After load, a missing or destroyed WebView drops the call with no callback.
        if(webView == null || webView.isDestroyed()) {
            return;
        }

        // Example: args {"x":1} with callbackId 4 gives
        // javascript:window.gzlJSBridge.viewHandler({"x":1}, window.gzlViewHandlerBack(4)).
        // JavaScript evaluates window.gzlViewHandlerBack(4) first and passes its return value as
        // the second argument.
        StringBuilder strData = new StringBuilder()
                .append("javascript:")
                .append("window.").append("gzlJSBridge.viewHandler(")
                .append(args).append(", ")
                .append("window.").append("gzlViewHandlerBack(").append(callbackId).append(")")
                .append(")");
        // evaluateJavascript is called on the main thread; any exception is printed and swallowed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.stepBy(0);
                Tracer.step();
                Tracer.step();
                Tracer.stepBy(0);
                try {
                    webView.evaluateJavascript(strData.toString(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from page script. It passes callbackId and args to miniApp.onViewHandlerResult;
     * unlike the other forwarding methods, it passes no page id.
     */
    @JavascriptInterface
    public void viewHandlerMethodCallback(int callbackId, String args) {
        L.i(TAG, "--viewHandlerMethodCallback--..= callbackId: " + callbackId + ", args: " + args);
        miniApp.onViewHandlerResult(callbackId, args);
    }

    /**
     * Called from page script with the same parameter order as nativeInvokes, but it routes to
     * miniApp.invokeService rather than invokeNativeService. The call is tagged with this page's
     * id.
     */
    @JavascriptInterface
    public void viewInvoke(String args, int callbackId) {
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        L.i(TAG, "--viewInvoke--..call service= callbackId: " + callbackId + ", args: " + args);
        miniApp.invokeService(webView.getPageId(), callbackId, args);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
    }

    /**
     * Called from page script to run a named native action with JSON arguments. Only
     * setBackInterceptState is handled; any other name falls through the switch and does nothing.
     */
    @JavascriptInterface
    public void viewInvokeNative(String methodName, String argsJson) {
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.step();
        Tracer.stepBy(0);
        Tracer.step();
        Tracer.stepBy(0);

        switch (methodName){
            case "setBackInterceptState":
                //设置拦截硬件返回按键事件

                JSONObject jsonObject = JSON.parseObject(argsJson);
                // fastjson's getBooleanValue gives false when status is missing or null. Example:
                // {"status":true} calls setBackEventHandler(true), and {} calls
                // setBackEventHandler(false). The call runs on the bridge's calling thread, not
                // through mainHandler.
                boolean status = jsonObject.getBooleanValue("status");
                if(webView != null){
                    webView.setBackEventHandler(status);
                }else{
                    L.e(TAG, "---setBackInterceptState--- webview obj is null...");
                }
                break;

        }
    }
}
