/*
 * Carries a single service order id string through a getter and setter.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * 评价工单完成事件
 *
 */
public class WorkOrderEvaluateEvent {
    private String serviceNoId;

    public String getServiceNoId() {
        return serviceNoId;
    }

    public void setServiceNoId(String serviceNoId) {
        this.serviceNoId = serviceNoId;
    }
}
