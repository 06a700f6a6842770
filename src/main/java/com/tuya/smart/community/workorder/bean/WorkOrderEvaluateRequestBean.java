/*
 * Holds the parameters of an evaluation request in getters and setters: project id, service order
 * id, text content and an integer evaluation. No field is validated, and unset fields keep Java
 * defaults.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * 评价请求参数
 *
 */
public class WorkOrderEvaluateRequestBean {
    private String projectId;
    private String serviceOrderId;
    private String content;
    /**
     * This is a primitive int, so an unset evaluation reads as 0.
     */
    private int serviceEvaluate;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getServiceEvaluate() {
        return serviceEvaluate;
    }

    public void setServiceEvaluate(int serviceEvaluate) {
        this.serviceEvaluate = serviceEvaluate;
    }
}
