/*
 * Collects the inputs of a local-network gateway pairing through chained setters, each returning
 * this, and returns them through plain getters. No value is validated or required, so unset fields
 * read as null, or as 0 for timeOut.
 */
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/** What the pairing of a gateway found on the local network needs: the gateway, the pairing token, its time in seconds, the listener. */
public class TuyaGwActivatorBuilder {
    private Context context;
    private String token;
    /**
     * setHgwBean keeps the gateway object it is given, and getHgwBean returns that same object.
     */
    private HgwBean hgwBean;
    /**
     * timeOut is in seconds and defaults to 0 when it is never set.
     */
    private long timeOut;
    private ITuyaSmartActivatorListener listener;

    public Context getContext() {
        return context;
    }

    public TuyaGwActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public String getToken() {
        return token;
    }

    public TuyaGwActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public TuyaGwActivatorBuilder setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
        return this;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public TuyaGwActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }

    public TuyaGwActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }
}
