/*
 * Holds one timer's fields through plain getters and setters with no logic; time, date and loops
 * are kept as the strings given and never parsed here, and dps is a fastjson JSONObject of data
 * point values.
 */
package com.tuya.sdk.timer.bean;

import com.alibaba.fastjson.JSONObject;

/** One data point timer as the cloud gives it: when, on which days, the data points it sets. */
public class DpTimerBean {
    private String time;
    private String date;
    /**
     * Primitive, so an unset status reads as 0, just as an unset appPush reads as false.
     */
    private int status;
    private String loops;
    private String dpId;
    /**
     * Held by reference, so changes to the returned object change this timer's dps.
     */
    private JSONObject dps;
    private boolean appPush;
    private String aliasName;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public JSONObject getDps() {
        return dps;
    }

    public void setDps(JSONObject dps) {
        this.dps = dps;
    }

    public boolean isAppPush() {
        return appPush;
    }

    public void setAppPush(boolean appPush) {
        this.appPush = appPush;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }
}
