/*
 * Pairs a named service type with the list of services under it, as plain fields with getters and
 * setters.
 */
package com.tuya.smart.community.service.domain.bean;

import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;

import java.util.List;

/**
 * One type of community service, such as property services, with the services it groups.
 */
public class CommunityServiceTypeBean {
    private String serviceTypeName;
    /**
     * Its items are CommHomeServiceListBean from the home module, not CommunityServiceListBean.
     * The setter stores the given list itself and the getter returns that same list, which is null
     * until set.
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
