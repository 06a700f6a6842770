package com.tuya.smart.community.carmanage.domain;

import java.util.List;

import unnamed.CarApplyStatus;
import unnamed.CarAuditStatus;

/**
 * One monthly card application of a room in the open-card record list: its car, the houses it is
 * for, where the review stands and, once approved, its order's payment.
 */
public class CarApplyItem implements CarOrder {
    private String cardApplyId;
    private String parkingLotId;
    private String cardOrderId;
    private CarApplyStatus applyStatus;
    private CarAuditStatus auditStatus;
    private String plateNumber;
    private String carModel;
    private List<String> houseNames;

    public String getCardApplyId() {
        return cardApplyId;
    }

    public void setCardApplyId(String cardApplyId) {
        this.cardApplyId = cardApplyId;
    }

    /** The record's id is its application's. */
    public String getRecordId() {
        return cardApplyId;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getCardOrderId() {
        return cardOrderId;
    }

    public void setCardOrderId(String cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public CarApplyStatus getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(CarApplyStatus applyStatus) {
        this.applyStatus = applyStatus;
    }

    /** The payment of the card's order; none before the application is approved. */
    public CarAuditStatus getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(CarAuditStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public List<String> getHouseNames() {
        return houseNames;
    }

    public void setHouseNames(List<String> houseNames) {
        this.houseNames = houseNames;
    }
}
