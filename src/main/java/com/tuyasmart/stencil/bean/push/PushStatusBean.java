package com.tuyasmart.stencil.bean.push;

/**
 * Whether this phone gets push messages: "1" on, "0" off.
 */
public class PushStatusBean {
    private String isPushEnable;

    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }
}
