/*
 * A plain mutable holder for one work order's fields, each set and read on its own with no checks,
 * so any field left unset keeps its Java default: null for the project, room and content strings,
 * and 0 for region, source, category and both dates.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * What the create screen submits: where, what category, when and what is wrong.
 */
public class WorkOrderRequestBean {
    private String projectId;
    private String roomId;
    private int region;
    private int source;
    private long categoryId;
    private String orderContent;
    /**
     * The two expire dates are stored exactly as given and independently of each other, so the
     * order of start and end is up to the caller.
     */
    private long expireStartDate;
    private long expireEndDate;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public long getExpireStartDate() {
        return expireStartDate;
    }

    public void setExpireStartDate(long expireStartDate) {
        this.expireStartDate = expireStartDate;
    }

    public long getExpireEndDate() {
        return expireEndDate;
    }

    public void setExpireEndDate(long expireEndDate) {
        this.expireEndDate = expireEndDate;
    }
}
