package com.tuya.smart.gallerypick.bean;

/**
 * A picture of the gallery: where its original is, a web address or a file path.
 */
public class PhotoInfo {
    private String originalUrl;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
