/*
 * Serializable record of one monthly parking card: id, start and end times, a raw status code and
 * an add-card flag. getCarMonthlyCardStatus exposes the status as a MonthlyCardStatus value, while
 * getCardStatus keeps the raw int.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.io.Serializable;

import unnamed.MonthlyCardStatus;

public class CarMonthlyPaymentBean implements Serializable {


    private String monthlyCardId;
    /**
     * 月卡开始时间
     */
    private long startDate;

    /**
     * 月卡结束时间
     */
    private long endDate;


    /**
     * 月卡状态
     *
     */
    private int cardStatus;


    /**
     * 是否添加月卡
     */
    private boolean isAddCard;


    /**
     * Converts on every call instead of caching, so it follows the latest setCardStatus. How an
     * unknown code maps is left to MonthlyCardStatus.convert.
     */
    public MonthlyCardStatus getCarMonthlyCardStatus() {
        return MonthlyCardStatus.convert(cardStatus);
    }

    public String getMonthlyCardId() {
        return monthlyCardId;
    }

    public void setMonthlyCardId(String monthlyCardId) {
        this.monthlyCardId = monthlyCardId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Paired with isAddCard below, and both read or write the isAddCard field.
     */
    public void setAddCard(boolean addCard) {
        isAddCard = addCard;
    }

    public boolean isAddCard() {
        return isAddCard;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public int getCardStatus() {
        return cardStatus;
    }
}
