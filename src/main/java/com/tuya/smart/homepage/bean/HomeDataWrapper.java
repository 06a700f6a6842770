package com.tuya.smart.homepage.bean;

import com.tuya.smart.home.sdk.bean.HomeBean;

/** The home page's data event: the loaded home, or the error code and message of a failed load. */
public class HomeDataWrapper {
    private final HomeBean homeBean;
    private final String errCode;
    private final String errMsg;

    public HomeDataWrapper(HomeBean homeBean, String errCode, String errMsg) {
        this.homeBean = homeBean;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
