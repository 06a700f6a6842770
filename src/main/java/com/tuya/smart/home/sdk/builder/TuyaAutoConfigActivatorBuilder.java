/*
 * Collects the inputs of a router-based gateway pairing through chained setters, each returning
 * this so the calls can be strung together, and hands them back through plain getters. The builder
 * never checks that a value was set: unset fields read as null, or as 0 for timeOut.
 */
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

import java.util.List;

/** What a router-based gateway pairing needs: the gateways, the pairing token, its time in seconds, the listener. */
public class TuyaAutoConfigActivatorBuilder {
    private Context context;
    /**
     * setDevIds keeps the given list itself, so changes the caller makes to that list afterwards
     * show through getDevIds.
     */
    private List<String> devIds;
    private String token;
    /**
     * timeOut is in seconds per the class note. If setTimeOut is never called it stays 0.
     */
    private long timeOut;
    private ITuyaSmartActivatorListener listener;

    public Context getContext() {
        return context;
    }

    public TuyaAutoConfigActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public TuyaAutoConfigActivatorBuilder setDevIds(List<String> devIds) {
        this.devIds = devIds;
        return this;
    }

    public String getToken() {
        return token;
    }

    public TuyaAutoConfigActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public TuyaAutoConfigActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }

    public TuyaAutoConfigActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }
}
