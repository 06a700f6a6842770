package com.tuya.smart.jsbridge.base.webview;

/** The address a web view page shows. */
public class WebViewPresenter {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
