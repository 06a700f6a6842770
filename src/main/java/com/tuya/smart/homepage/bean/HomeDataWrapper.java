package com.tuya.smart.homepage.bean;

import android.content.Context;

import com.tuya.smart.home.sdk.bean.HomeBean;

/** The home page's data state: the loaded home, or the error code and message of a failed load. */
public class HomeDataWrapper {
    private HomeBean homeBean;
    private String errCode;
    private String errMsg;
    private boolean success;

    /** A state of the page of the context. */
    public HomeDataWrapper(Context context) {
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
