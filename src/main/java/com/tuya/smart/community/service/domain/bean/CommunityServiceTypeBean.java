package com.tuya.smart.community.service.domain.bean;

import java.util.List;

/**
 * One type of community service, such as property services, with the services it groups.
 */
public class CommunityServiceTypeBean {
    private String serviceTypeName;
    private List<CommunityServiceListBean> communityServiceList;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public List<CommunityServiceListBean> getCommunityServiceList() {
        return communityServiceList;
    }

    public void setCommunityServiceList(List<CommunityServiceListBean> communityServiceList) {
        this.communityServiceList = communityServiceList;
    }
}
