package com.tuya.smart.camera.middleware.cloud.bean;

import java.util.List;

/**
 * The addresses of the cloud's video files of a span.
 */
public class CloudUrlsBean {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
