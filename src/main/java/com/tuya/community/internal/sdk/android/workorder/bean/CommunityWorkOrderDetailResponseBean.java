/*
 * Carries a work order's detail as parsed from the cloud, through plain getters and setters with
 * no checks. The category arrives both as a long and as a string, and the times as raw longs. The
 * operation log nests one entry bean per step.
 */
package com.tuya.community.internal.sdk.android.workorder.bean;

import java.util.List;

/**
 * A work order's detail as the cloud answers it: region as its code (3 indoor, 1 public) and the
 * operation log.
 */
public class CommunityWorkOrderDetailResponseBean {
    private String serviceOrderId;
    /**
     * Numeric category, with categoryString set separately; nothing here keeps the two in step.
     */
    private long category;
    private String categoryString;
    private String status;
    private long createTime;
    /**
     * Any int is accepted; no check against known region values.
     */
    private int region;
    /**
     * Not range-checked.
     */
    private int stars;
    private String orderContent;
    private String roomAddress;
    /**
     * Returned by reference and null until set.
     */
    private List<String> attachments;
    private String creator;
    /**
     * The setters do not check that the start comes before expireEndDate.
     */
    private long expireStartDate;
    private long expireEndDate;
    /**
     * One CommunityWorOrderOperationLogResponseBean per step. The list is held and returned by
     * reference, and is null when the reply sets none.
     */
    private List<CommunityWorOrderOperationLogResponseBean> operationLogList;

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

    public int getRegion() {
        return region;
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

    public String getCreator() {
        return creator;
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

    public List<CommunityWorOrderOperationLogResponseBean> getOperationLogList() {
        return operationLogList;
    }

    public void setOperationLogList(List<CommunityWorOrderOperationLogResponseBean> operationLogList) {
        this.operationLogList = operationLogList;
    }
}
