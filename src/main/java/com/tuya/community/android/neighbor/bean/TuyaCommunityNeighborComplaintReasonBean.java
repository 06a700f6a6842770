package com.tuya.community.android.neighbor.bean;

/**
 * One reason a resident may give when reporting a neighbour post: its id, sent with the report,
 * and its text, shown in the list.
 */
public class TuyaCommunityNeighborComplaintReasonBean {
    private String complaintReasonId;
    private String complaintReason;

    public String getComplaintReasonId() {
        return complaintReasonId;
    }

    public void setComplaintReasonId(String complaintReasonId) {
        this.complaintReasonId = complaintReasonId;
    }

    public String getComplaintReason() {
        return complaintReason;
    }

    public void setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
    }
}
