package com.tuya.smart.community.home.domain.bean;

/**
 * One service on the home tab: name, icon, hot flag, the link it opens, its business status (2 is open);
 * a placeholder stands in its cell until the services come.
 */
public class CommHomeServiceListBean {
    private String serviceName;
    private String serviceIcon;
    private boolean hot;
    private String link;
    private int bizStatus;
    private boolean placeHolder;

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

    public boolean isHot() {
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

    public boolean getIsPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }
}
