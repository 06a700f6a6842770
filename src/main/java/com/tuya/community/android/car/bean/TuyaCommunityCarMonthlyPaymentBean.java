/*
 * Holds one card's id, its start and end as longs, and its state typed as SecurityModeStatus.
 * CommunityCarMonthlyPaymentBean holds the same fields but keeps the state as an int code.
 */
package com.tuya.community.android.car.bean;

import unnamed.SecurityModeStatus;

/**
 * One monthly card of a car: its term and state.
 */
public class TuyaCommunityCarMonthlyPaymentBean {
    private String monthlyCardId;
    /**
     * Start and end carry no unit, and nothing here checks that start comes before end.
     */
    private long startDate;
    private long endDate;
    private SecurityModeStatus cardStatus;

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

    public SecurityModeStatus getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(SecurityModeStatus cardStatus) {
        this.cardStatus = cardStatus;
    }
}
