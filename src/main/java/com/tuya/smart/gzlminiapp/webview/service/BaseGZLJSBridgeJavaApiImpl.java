/*
 * Connects the mini-app script service to a single MiniAppInstance held in the final miniApp
 * field, which is the only state the class keeps. Only a few methods reach that instance:
 * callNativeSync forwards a module call with the instance's own app id and returns its string,
 * serviceHandlerMethodCallback forwards a callback result, onServiceLoaded forwards the loaded
 * event, and serviceInvokeNative parses JSON parameters for the one method name it handles.
 * reportError collects the app id, app version and JS SDK version and passes them with the error
 * text to the error listener held by MiniAppManager's shared CallbackHolder. Subclasses fill in
 * the abstract hooks, which take a webview holder of type T, while V is the script-side value type
 * fixed by IServiceJSBase. No method enforces a call order, and every method that reads miniApp
 * either checks it for null or needs it set.
 */
package com.tuya.smart.gzlminiapp.webview.service;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.gzlminiapp.core.api.IServiceJSBase;
import com.tuya.smart.gzlminiapp.core.app.CallbackHolder;
import com.tuya.smart.gzlminiapp.core.app.MiniAppManager;
import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance;

import java.util.Map;

import unnamed.Tracer;

/**
 * Abstract bridge base; T is the holder type passed to the abstract event hooks and V is the
 * script-side value type used for callbacks and arguments. The androidx Keep annotation stops code
 * shrinking from removing or renaming the class, so the bridge can still look it up by name at run
 * time.
 */
@Keep
public abstract class BaseGZLJSBridgeJavaApiImpl<T, V> implements IServiceJSBase<V> {
    /**
     * The one shared reference to the running mini app, set once in the constructor and never
     * replaced. onServiceLoaded, serviceInvokeNative and reportError check it for null first.
     * callNativeSync and serviceHandlerMethodCallback call it directly, so those two require a
     * non-null instance.
     */
    protected final MiniAppInstance miniApp;
    private final String TAG = BaseGZLJSBridgeJavaApiImpl.class.getSimpleName();

    /**
     * Stores the given instance as it is, with no null check, so a null here only shows up later
     * in the methods that read miniApp.
     */
    public BaseGZLJSBridgeJavaApiImpl(MiniAppInstance miniApp) {
        this.miniApp = miniApp;
    }

    /**
     * Async entry point that takes a page id, module name, method name and a V callback. Apart
     * from the Tracer calls the body does nothing: it never reads miniApp, never reads its
     * arguments and never calls the callback.
     */
    public void callNativeAsync(String pageId, String moduleName, String method, V callback) {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
    }

    /**
     * Takes the same page, module and method values as callNativeAsync, but the parameters arrive
     * as a String instead of a V callback. As in callNativeAsync, the body is only Tracer calls
     * and it never reaches miniApp.
     */
    public void callNativeAsyncIdea(String pageId, String moduleName, String method, String params) {
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
    }

    /**
     * The only native-call path in this class that returns a value to the script side. The result
     * is whatever miniApp.invokeNativeSync gives back, which may be null, passed on unchanged with
     * no parsing or wrapping.
     */
    public String callNativeSync(String moduleName, String method, String params) {
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        // The app id comes from miniApp itself rather than from the caller, so a script can only
        // reach modules of its own app. moduleName, method and params are passed through unchanged
        // in that order.
        String result = miniApp.invokeNativeSync(miniApp.getAppId(), moduleName, method, params);
        String log = "GZLJSBridgeJavaApiImpl..=callNativeSync==moduleName=" + moduleName + ",method=" + method + ",arguments=" + params + ", result: " + result;
        // The result is returned without a check, so callers on the script side must handle a null
        // or empty string from the native module themselves.
        return result;
    }

    /**
     * 接受到自动触发周期
     */
    public int setInterval(V callback, int delayTime) {
        // Apart from the Tracer calls the body does not read callback or delayTime, and it
        // schedules nothing.
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        // Returns 0 for every callback and delay, so every caller gets the same id. clearInterval
        // does not look ids up, so passing this value back has no effect.
        return 0;
    }

    /**
     * 取消周期触发
     */
    public void clearInterval(int timerId) {
        // Changes no state and does not read timerId; the body consists only of Tracer calls.
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
    }

    /**
     * Returns 0 whatever callback and delay are given, and nothing is scheduled.
     */
    public int setTimeout(V callback, int delayTime) {
        return 0;
    }

    /**
     * Empty body, so every id is accepted and ignored.
     */
    public void clearTimeout(int id) {

    }

    /**
     * Empty body; calling it has no effect in this class.
     */
    public void ideHotReLaunch() {

    }

    /**
     * Empty body; calling it has no effect in this class.
     */
    public void alterSocketClose() {

    }

    /**
     * 设置全局引用
     */
    public void setGlobalGZLEventHandler(V holder) {
        // The holder is not stored in any field, so a later call to setEventChannel or any other
        // method cannot reach it through this class.
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
    }

    /**
     * Empty body; the holder passed in is dropped.
     */
    public void setEventChannel(V holder) {

    }

    public boolean isRestarting() {
        // No field holds a restart flag, so the body reaches its final return without reading any
        // state.
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        // Always false, even just after setRestarting(true), because setRestarting stores nothing.
        return false;
    }

    public void setRestarting(boolean isRestarting) {
        // isRestarting is not affected by this call, because no field records the isRestarting
        // argument.
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
    }

    /**
     * Interface method from IServiceJSBase that takes a page id, module name and a params string.
     * The body is only Tracer calls, so nothing is forwarded to miniApp.
     */
    @Override
    public void invokeIDEA(String pageId, String moduleName, String params) {
        // The pageId, moduleName and params arguments are not read anywhere in this body.
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
    }

    /**
     * Forwards the service-loaded event to the mini app. The Tracer calls before and after the
     * forward do not depend on its outcome.
     */
    @Override
    public void onServiceLoaded() {
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();

        // With no mini app the event is dropped without an error, so the method is safe to call
        // during teardown or before setup finishes.
        if (miniApp != null)
            miniApp.onServiceLoaded();

        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
    }

    /**
     * Sends the result of a script-side callback back to the mini app, passing pageId, callbackId
     * and arguments through unchanged. There is no null check here, unlike serviceInvokeNative and
     * reportError, so miniApp must be set before this is called.
     */
    public void serviceHandlerMethodCallback(String pageId, int callbackId, Object arguments) {
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        // Built from the raw arguments object, so its text depends on that object's toString; it
        // has no effect on what is forwarded.
        String log = "GZLJSBridgeJavaApiImpl..=serviceHandlerMethodCallback==pageId=" + pageId +
                ",callbackId=" + callbackId + ",args=" + arguments;

        // callbackId is passed as it is. Matching it to a pending request is left to the mini app,
        // so a duplicate or unknown id is not caught here.
        miniApp.onServiceMethodCallback(pageId, callbackId, arguments);
    }

    public void serviceInvokeNative(String pageId, String method, String params) {
        // With no mini app the call ends here, before params is parsed, so malformed JSON sent at
        // that time causes no exception.
        if (miniApp == null) {
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            return;
        }
      // Only the name setBackInterceptState has an effect. Every other method name falls through
      // to default and is ignored without an error or a reply.
      switch (method){
          case "setBackInterceptState":
              // params must be JSON object text. For a null or empty string, fastjson's
              // parseObject gives null, and the next line then throws a NullPointerException. Text
              // that is not a JSON object makes fastjson throw.
              JSONObject object = JSON.parseObject(params);
              // getBooleanValue returns false when the key is missing. For example,
              // {"status":true} turns interception on for pageId, while {} or {"status":false}
              // turns it off.
              boolean status = object.getBooleanValue("status");
              // The state is set per page: only the page named by pageId is affected, and other
              // pages keep their current state.
              miniApp.setBackInterceptState(pageId, status);
              break;
          default:
              break;
      }
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
    }

    /**
     * Interface method that takes a page id, a method name and V arguments. Apart from the Tracer
     * calls the body does not read its arguments or reach miniApp; method-based dispatch happens
     * only in serviceInvokeNative.
     */
    @Override
    public void serviceInvoke(String pageId, String method, V arguments) {
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
    }


    /**
     * Hook that each subclass must supply to deliver a named event with a string payload to a
     * holder of type T for the given page. No method in this class calls it.
     */
    public abstract void callbackApiEvent(T webViewHolder,String pageId, String eventName, String args);

    /**
     * Hook that each subclass must supply to deliver an event described by a map, keyed by string,
     * to a holder of type T. The wildcard value type means the map can only be read, not added to,
     * through this signature.
     */
    public abstract void callbackMiniAppEvent(T webViewHolder, Map<String, ?> eventData);

    /**
     * Hook that each subclass must supply to free what it holds. Nothing in this base class calls
     * it or clears miniApp, which is final.
     */
    public abstract void release();

    /**
     * Sends an error to the app-wide error listener. The first vararg is the message and all the
     * rest are joined into one detail string. Nothing is sent when miniApp is null, when no
     * CallbackHolder is set, or when it has no error listener.
     */
    public void reportError(String errorType, String... arguments) {
        // This early return comes before the CallbackHolder lookup, so without a mini app the
        // listener is never consulted.
        if (miniApp == null) {
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.enter();
            Tracer.enter();
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.enter();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            return;
        }
        // arguments is an array here, so concatenating it adds the array's default toString, not
        // its contents. The value is not used later.
        String log =  "GZLJSBridgeJavaApiImpl..=reportError==errorType=" + errorType + "  message=" + arguments;
        String message;
        // The holder comes from the MiniAppManager singleton, so one listener receives errors from
        // every mini app. Reports are told apart only by the app id and version passed below.
        CallbackHolder callbackHolder = MiniAppManager.getInstance().getCallbackHolder();
        // Both the holder and its listener must be present. If either is missing, the report is
        // dropped without an error, and no message is built.
        if (null != callbackHolder && null != callbackHolder.getErrorListener()) {
            StringBuilder argumentsBuilder = new StringBuilder();
            // A null varargs array, possible when a caller passes (String[]) null, and an empty
            // one both go to the else branch, so message becomes "" and the detail string stays
            // empty.
            if (arguments != null && arguments.length >= 1) {
                message = arguments[0];
                int length = arguments.length;
                // Starts at index 1 because index 0 is already the message. The remaining parts
                // are appended with no separator. For example, reportError("jsError", "boom", "a",
                // "b") gives message "boom" and detail "ab", and reportError("jsError", "boom")
                // gives detail "".
                for (int i = 1; i < length; i++) {
                    argumentsBuilder.append(arguments[i]);
                }
            } else {
                message = "";
            }
            // Defaults to "" when the instance has no mini-app info, so the listener always
            // receives a version argument. If getJssdkVersion itself returns null, that null is
            // passed on.
            String version = "";
            // getMiniAppInfo is called twice, once for the check and once for the read. The same
            // instance is expected between the two calls, since no lock is taken.
            if (miniApp.getMiniAppInfo() != null) {
                version = miniApp.getMiniAppInfo().getJssdkVersion();
            }
            // The listener receives its arguments in this fixed order: app id, app version, JS SDK
            // version, the caller's errorType, the message from the first vararg, and the joined
            // remaining varargs.
            callbackHolder.getErrorListener().reportError(miniApp.getAppId(), miniApp.getAppVersion(), version, errorType, message, argumentsBuilder.toString());
        }
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.enter();
        Tracer.mark(0);
        Tracer.enter();
        Tracer.enter();
    }
}
