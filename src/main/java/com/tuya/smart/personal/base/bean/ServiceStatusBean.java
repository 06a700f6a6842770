/*
 * Plain data holder for one service's status: a code, a display name and a nullable Boolean flag
 * for whether its page is shown, each read and written through its own getter and setter.
 */
package com.tuya.smart.personal.base.bean;

public class ServiceStatusBean {

    private String serviceCode;
    private Boolean servicePageShow;
    private String serviceName;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Boolean getServicePageShow() {
        return servicePageShow;
    }

    public void setServicePageShow(Boolean servicePageShow) {
        this.servicePageShow = servicePageShow;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
