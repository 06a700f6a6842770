/*
 * Holds two callback references, a help-center callback and a mini-app error listener, so that
 * other code can store them once and read them later. Both are plain fields with no null checks
 * and no synchronization. Each getter returns whatever its setter last stored, or null if the
 * setter was never called.
 */
package com.tuya.smart.gzlminiapp.core.app;

import com.tuya.smart.gzlminiapp.core.callback.IHelpCenterCallback;
import com.tuya.smart.gzlminiapp.core.callback.OnMiniAppErrorListener;

import unnamed.Tracer;

public class CallbackHolder {
    /**
     * Stays null until setHelpCenterCallback is called. Each later call replaces the previous
     * value.
     */
    private IHelpCenterCallback helpCenterCallback;
    /**
     * Stays null until setErrorListener is called. Each later call replaces the previous value.
     */
    private OnMiniAppErrorListener errorListener;

    public IHelpCenterCallback getHelpCenterCallback() {
        return helpCenterCallback;
    }

    /**
     * Returns the listener last passed to setErrorListener, or null. The Tracer calls before the
     * return do not read or write either field of this class.
     */
    public OnMiniAppErrorListener getErrorListener() {
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        return errorListener;
    }

    /**
     * The field is assigned before any of the Tracer calls that follow. Because of that order, the
     * new callback is already stored even if one of those calls throws.
     */
    public void setHelpCenterCallback(IHelpCenterCallback helpCenterCallback) {
        this.helpCenterCallback = helpCenterCallback;
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
    }

    /**
     * Passing null clears the listener, and getErrorListener then returns null.
     */
    public void setErrorListener(OnMiniAppErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
