package com.tuya.smart.gzlminiapp.core.bean;

/** What a mini-app package declares: the JS SDK version it was built with. */
public class MiniAppInfo {
    private final String jssdkVersion;

    public MiniAppInfo(String jssdkVersion) {
        this.jssdkVersion = jssdkVersion;
    }

    public String getJssdkVersion() {
        return jssdkVersion;
    }
}
