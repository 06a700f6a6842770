/*
 * Holds the detail fields of one monthly card application on top of the list item it extends. Each
 * member is a plain field with a getter and setter, except getCardInfo, a second getter for the
 * card. Nothing here checks or converts values, so fields that were never set stay null or zero.
 */
package com.tuya.smart.community.carmanage.domain;

/**
 * One monthly card application in full: the list item's fields, the card applied for, its
 * parking lot and order, the periods bought and the review's times and reason.
 */
public class CarApplyDetail extends CarApplyItem {
    private String refuseReason;
    private ParkingCard parkingCard;
    private ParkingLot parkingLot;
    /**
     * A field of its own, apart from the card order id the parent item keeps; nothing here ties
     * the two together.
     */
    private String monthlyCardOrderId;
    private int periodCount;
    /**
     * The three times are plain longs with no unit applied here, and they stay zero when never
     * set.
     */
    private long applyTime;
    private long auditTime;
    private long effectiveTime;
    private String remark;
    /**
     * The amount stays text as received; nothing here parses it into a number.
     */
    private String amount;

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public ParkingCard getParkingCard() {
        return parkingCard;
    }

    /** The card, under the name the open card detail reads it by. */
    public ParkingCard getCardInfo() {
        // Returns the same field as getParkingCard, so setParkingCard changes what both getters
        // give.
        return parkingCard;
    }

    public void setParkingCard(ParkingCard parkingCard) {
        this.parkingCard = parkingCard;
    }

    public ParkingLot getParkingLot() {
        return parkingLot;
    }

    public void setParkingLot(ParkingLot parkingLot) {
        this.parkingLot = parkingLot;
    }

    public String getMonthlyCardOrderId() {
        return monthlyCardOrderId;
    }

    public void setMonthlyCardOrderId(String monthlyCardOrderId) {
        this.monthlyCardOrderId = monthlyCardOrderId;
    }

    public int getPeriodCount() {
        return periodCount;
    }

    public void setPeriodCount(int periodCount) {
        this.periodCount = periodCount;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
