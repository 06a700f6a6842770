/*
 * Holds one community service entry as plain fields with getters and setters, with no logic of its
 * own.
 */
package com.tuya.smart.community.service.domain.bean;

/**
 * One community service: its name, icon, hot flag, the link it opens and its business status
 * (2 is open).
 */
public class CommunityServiceListBean {
    private String serviceName;
    private String serviceIcon;
    private boolean hot;
    /**
     * The link is kept as the text it was given; nothing here checks or parses it.
     */
    private String link;
    /**
     * Kept as a raw int; this class checks no value, so any meaning of the codes lies with the
     * code that reads it.
     */
    private int bizStatus;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    /**
     * Named getHot rather than isHot, although the field is a boolean.
     */
    public boolean getHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }
}
