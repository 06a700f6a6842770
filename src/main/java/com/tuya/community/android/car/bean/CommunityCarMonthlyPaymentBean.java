package com.tuya.community.android.car.bean;

/**
 * One monthly card of a car as the cloud sends it; the state comes as its code.
 */
public class CommunityCarMonthlyPaymentBean {
    private String monthlyCardId;
    private long startDate;
    private long endDate;
    private int cardStatus;

    public String getMonthlyCardId() {
        return monthlyCardId;
    }

    public void setMonthlyCardId(String monthlyCardId) {
        this.monthlyCardId = monthlyCardId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }
}
