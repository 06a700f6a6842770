/*
 * Holds one tenant record of a rental in a getter and setter bean. It adds a public viewType that
 * lets the tenant list tell rows apart, and a rent text for display. The rent period uses boxed
 * Longs, so either end can be absent.
 */
package com.tuya.smart.community.renthouse.domain.bean;

/** A tenant record (a renting history) of a rental. */
public class CommunityTenantBean {
    private String houseRentingHistoryId;
    private String houseRentId;
    private String tenantName;
    private String tenantPhone;
    /**
     * Boxed, so a record may have no start or end. Unboxing a null into a long throws a
     * NullPointerException.
     */
    private Long rentStartTime;
    private Long rentEndTime;
    /**
     * A primitive, so a record without rent reads as 0.
     */
    private long houseRent;
    private String remark;
    /** 0 for a tenant's row; the list's first row (the rental itself) has another. */
    public int viewType;

    public String getHouseRentingHistoryId() {
        return houseRentingHistoryId;
    }

    public void setHouseRentingHistoryId(String houseRentingHistoryId) {
        this.houseRentingHistoryId = houseRentingHistoryId;
    }

    public String getHouseRentId() {
        return houseRentId;
    }

    public void setHouseRentId(String houseRentId) {
        this.houseRentId = houseRentId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
        this.tenantPhone = tenantPhone;
    }

    public Long getRentStartTime() {
        return rentStartTime;
    }

    public void setRentStartTime(Long rentStartTime) {
        this.rentStartTime = rentStartTime;
    }

    public Long getRentEndTime() {
        return rentEndTime;
    }

    public void setRentEndTime(Long rentEndTime) {
        this.rentEndTime = rentEndTime;
    }

    public long getHouseRent() {
        return houseRent;
    }

    public void setHouseRent(long houseRent) {
        this.houseRent = houseRent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** The monthly rent as the form shows it. */
    public String getRentPayShow() {
        // No unit or grouping is added. For example, 3000 shows as "3000" and a missing rent shows
        // as "0".
        return String.valueOf(houseRent);
    }
}
