/*
 * Collects the inputs of a lightning pairing through chained setters, each returning this, and
 * returns them through getters. Unlike the other two pairing builders it holds no Context. Unset
 * values read as null, or as 0 for timeOut.
 */
package com.tuya.smart.home.sdk.builder;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

import java.util.List;

/** What a lightning pairing needs: the devices found, the pairing token, its time in seconds, the listener. */
public class TuyaLightningDevActivatorBuilder {
    /**
     * Each entry is a LightningSearchBean carrying a found device's mac, pid, uuid and the
     * serverId of its gateway. The setter keeps the caller's list itself.
     */
    private List<LightningSearchBean> lightningSearchBeanList;
    private String token;
    private long timeOut;
    private ITuyaSmartActivatorListener listener;

    public List<LightningSearchBean> getLightningSearchBeanList() {
        return lightningSearchBeanList;
    }

    public TuyaLightningDevActivatorBuilder setLightningSearchBeanList(List<LightningSearchBean> lightningSearchBeanList) {
        this.lightningSearchBeanList = lightningSearchBeanList;
        return this;
    }

    public String getToken() {
        return token;
    }

    public TuyaLightningDevActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public TuyaLightningDevActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }

    public TuyaLightningDevActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }
}
