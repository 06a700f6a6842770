/*
 * Carries the full detail of one work order: id, category code and text, status, creation time,
 * region, rating, content, room, attachments, creator, appointment window and operation log. Each
 * field sits next to its own setter and getter, and nothing is derived or checked. The list fields
 * are stored and returned as the same reference, so a caller that edits a returned list changes
 * this bean.
 */
package com.tuya.community.android.workorder.bean;

import java.util.List;

import unnamed.LocationType;

public class TuyaCommunityWorkOrderDetailBean {

    private String serviceOrderId;

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    /**
     * Numeric category as a long, the same type as addWorkOrder's category argument.
     * categoryString holds a separate text form, and nothing here keeps the two in step.
     */
    private long category;

    public void setCategory(long category) {
        this.category = category;
    }

    public long getCategory() {
        return category;
    }

    private String categoryString;

    public void setCategoryString(String categoryString) {
        this.categoryString = categoryString;
    }

    public String getCategoryString() {
        return categoryString;
    }

    /**
     * Kept as a String, unlike WorkOrderBean's int status. Comparing it with those constants needs
     * parsing first.
     */
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    private long createTime;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Same LocationType as the region argument of addWorkOrder and getWorkOrderCategory. It stays
     * null until set.
     */
    private LocationType region;

    public void setRegion(LocationType region) {
        this.region = region;
    }

    public LocationType getRegion() {
        return region;
    }

    /**
     * Rating as an int with no range check. It stays 0 when the order was never rated, the same
     * int form evaluteWorkOrder takes.
     */
    private int stars;

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    private String orderContent;

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public String getOrderContent() {
        return orderContent;
    }

    private String roomAddress;

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    /**
     * Null until set. Each entry is a String, matching the attachments list passed to
     * addWorkOrder.
     */
    private List<String> attachments;

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    private String creator;

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }

    /**
     * The start and end of the appointment window are set independently. Nothing checks that the
     * start is not after the end.
     */
    private long expireStartDate;

    public void setExpireStartDate(long expireStartDate) {
        this.expireStartDate = expireStartDate;
    }

    public long getExpireStartDate() {
        return expireStartDate;
    }

    private long expireEndDate;

    public void setExpireEndDate(long expireEndDate) {
        this.expireEndDate = expireEndDate;
    }

    public long getExpireEndDate() {
        return expireEndDate;
    }

    /**
     * One TuyaCommunityWorkOrderOperationLogBean per recorded operation, kept in the order the
     * caller supplied. It is null when never set, so callers must check before iterating.
     */
    private List<TuyaCommunityWorkOrderOperationLogBean> operationLogList;

    public void setOperationLogList(List<TuyaCommunityWorkOrderOperationLogBean> operationLogList) {
        this.operationLogList = operationLogList;
    }

    public List<TuyaCommunityWorkOrderOperationLogBean> getOperationLogList() {
        return operationLogList;
    }


}
