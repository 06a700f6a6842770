/*
 * Groups the home tab's services under one type name; the list is stored and returned as the same
 * reference, so changes made through getCommunityServiceList show in the bean.
 */
package com.tuya.smart.community.home.domain.bean;

import java.util.List;

/**
 * One type of community services with its services.
 */
public class CommHomeServiceTypeBean {
    private String serviceTypeName;
    /**
     * Stays null until set; nothing here defaults it to an empty list.
     */
    private List<CommHomeServiceListBean> communityServiceList;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public List<CommHomeServiceListBean> getCommunityServiceList() {
        return communityServiceList;
    }

    public void setCommunityServiceList(List<CommHomeServiceListBean> communityServiceList) {
        this.communityServiceList = communityServiceList;
    }
}
