package com.tuya.community.android.home.bean;

/**
 * The audit result of a house application: 0 pending, 1 passed, 2 refused, with the property's reason.
 */
public class TuyaCommunityAuditHouseBean {
    private int auditStatus;
    private String auditReason;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }
}
