package com.tuya.smart.community.carmanage.domain;

import java.util.List;

import unnamed.CarAuditStatus;

/**
 * A monthly card order as the order rows' converter reads it (short names): the cars' plates
 * ({@link #a()}), the parking lot ({@link #b()}), the amount ({@link #e()}), the payment state
 * ({@link #f()}) and when it was made ({@link #g()}).
 */
public class e {
    private List<String> plateNumbers;
    private String parkingLotName;
    private String amount;
    private CarAuditStatus payStatus;
    private long createTime;

    public List<String> a() {
        return plateNumbers;
    }

    public String b() {
        return parkingLotName;
    }

    public String e() {
        return amount;
    }

    public CarAuditStatus f() {
        return payStatus;
    }

    public long g() {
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
