package com.tuya.smart.network.error.handler.bean;

import com.tuya.smart.network.error.handler.listener.OnErrorTipDismissListener;

/** An error tip to show: who hears it close, and whether it is showing now. */
public class ErrorTipBean {
    private OnErrorTipDismissListener dismissListener;
    private boolean showing;

    public OnErrorTipDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
