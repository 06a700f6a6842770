package com.tuya.smart.community.carmanage.domain;

import java.util.List;

import unnamed.CarAuditStatus;

/**
 * A monthly card order as the order rows' converter reads it: the cars' plates, the parking lot,
 * the amount, the payment state and when it was made.
 */
public class CarFlowBean {
    private List<String> plateNumbers;
    private String parkingLotName;
    private String amount;
    private CarAuditStatus payStatus;
    private long createTime;

    public List<String> getPlateNumbers() {
        return plateNumbers;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public String getAmount() {
        return amount;
    }

    public CarAuditStatus getPayStatus() {
        return payStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setPlateNumbers(List<String> plateNumbers) {
        this.plateNumbers = plateNumbers;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayStatus(CarAuditStatus payStatus) {
        this.payStatus = payStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
