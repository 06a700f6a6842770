/*
 * Mutable holder for a banner-type response: an integer banner type plus request id and namespace
 * strings, read and written through plain accessors that do no checking.
 */
package com.tuya.smart.community.home.domain.bean;

public class BannerTypeResponseBean {

    /**
     * Stays 0 until setBannerType is called, and no range is enforced.
     */
    private int bannerType;
    private String requestId;
    private String namespace;

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
