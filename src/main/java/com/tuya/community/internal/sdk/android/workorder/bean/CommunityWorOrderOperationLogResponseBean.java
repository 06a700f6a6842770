/*
 * Carries one entry of a work order's operation log, filled from the cloud's reply through plain
 * setters and read through plain getters. Nothing is checked or converted, so each value stays as
 * it was set. Fields never set keep Java's defaults: null for strings and lists, 0 for numbers.
 */
package com.tuya.community.internal.sdk.android.workorder.bean;

import java.util.List;

/**
 * One step of a work order's history as the cloud answers it: service type and pay method as their
 * codes.
 */
public class CommunityWorOrderOperationLogResponseBean {
    private String operatorId;
    private String operationType;
    /**
     * A raw long; no time conversion or zone is applied here.
     */
    private long operationTime;
    private String workerName;
    private String workerPhoneNum;
    private String content;
    /**
     * Held and returned by reference, so a caller's change to the list shows in the bean. It is
     * null until set.
     */
    private List<String> attachments;
    private int serviceType;
    private int payMethod;
    /**
     * Stored as a double, so amounts keep binary rounding; no rounding is done here.
     */
    private double payAmount;
    private String evaluation;
    /**
     * Any int is accepted; no range is enforced.
     */
    private int stars;
    /**
     * Null unless set.
     */
    private String invalidReason;

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerPhoneNum() {
        return workerPhoneNum;
    }

    public void setWorkerPhoneNum(String workerPhoneNum) {
        this.workerPhoneNum = workerPhoneNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }
}
