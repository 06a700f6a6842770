/*
 * Plain holder for one work order as a page lists it; each getter returns what its setter last
 * stored, with no checks or conversion between related fields.
 */
package com.tuya.community.android.workorder.bean;

import java.util.List;

/**
 * One work order in a page of the resident's work orders.
 */
public class TuyaCommunityWorkOrderRecordBean {
    private String serviceOrderId;
    /**
     * The numeric category; categoryString holds its text apart, and nothing here keeps the two in
     * step.
     */
    private long category;
    private String categoryString;
    /**
     * Free text; nothing here limits it to a fixed set of values.
     */
    private String status;
    /**
     * Primitive long, so an unset time reads as 0, not null; the same holds for lastOperationTime.
     */
    private long createTime;
    private long lastOperationTime;
    private String orderContent;
    /**
     * Primitive int, so an unset rating reads as 0.
     */
    private int stars;
    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show through the getter.
     */
    private List<String> attachments;

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public String getCategoryString() {
        return categoryString;
    }

    public void setCategoryString(String categoryString) {
        this.categoryString = categoryString;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastOperationTime() {
        return lastOperationTime;
    }

    public void setLastOperationTime(long lastOperationTime) {
        this.lastOperationTime = lastOperationTime;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
