package com.tuya.smart.android.network.bean;

/**
 * One answer of the cloud's batch call: the API it answers (by name and under its short name {@code a}), its
 * version, its result as JSON text and the time of the answer.
 */
public class ApiResponeBean {
    private String api;
    private String a;
    private String v;
    private String result;
    private long t;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
