/*
 * Plain holder of one work order as the cloud describes it, with accessors and no logic. The
 * order's history comes as a list of WorkOrderProgressBean steps in operationLogList. Every value
 * is stored and returned exactly as set.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * A work order as the list and the detail screen show it; status is the cloud's state name
 * (Pending, Processing, Completed, ...).
 */
public class WorkOrderBean {
    private String serviceOrderId;
    /**
     * A numeric category id; the readable name is kept separately in categoryString.
     */
    private long category;
    private String categoryString;
    /**
     * Kept as the cloud's text; no enum or check limits it here.
     */
    private String status;
    private long createTime;
    private long lastOperationTime;
    private int region;
    /**
     * An int with no range check; each WorkOrderProgressBean step carries its own stars as well.
     */
    private int stars;
    private String orderContent;
    private String roomAddress;
    /**
     * The setter stores the given list itself and the getter returns that same list, which is null
     * until set.
     */
    private List<String> attachments;
    private String creator;
    /**
     * expireStartDate and expireEndDate are longs stored unchanged; nothing here keeps the start
     * before the end.
     */
    private long expireStartDate;
    private long expireEndDate;
    /**
     * Null until set; each element is one step of the order's history.
     */
    private List<WorkOrderProgressBean> operationLogList;

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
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

    public void setLastOperationTime(long lastOperationTime) {
        this.lastOperationTime = lastOperationTime;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setCreator(String creator) {
        this.creator = creator;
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

    public List<WorkOrderProgressBean> getOperationLogList() {
        return operationLogList;
    }

    public void setOperationLogList(List<WorkOrderProgressBean> operationLogList) {
        this.operationLogList = operationLogList;
    }
}
