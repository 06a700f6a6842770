package com.tuya.smart.community.carmanage.domain;

/** A monthly card order of the house, with the ids its payment page needs. */
public class MonthlyCardOrder extends CarFlowBean {
    private String monthlyCardOrderId;
    private String parkingLotId;

    public String getMonthlyCardOrderId() {
        return monthlyCardOrderId;
    }

    public void setMonthlyCardOrderId(String monthlyCardOrderId) {
        this.monthlyCardOrderId = monthlyCardOrderId;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }
}
