/*
 * Serializable record of one resident vehicle: plate, comments, driving licence image, parking
 * ownership, review state and monthly-card fields. Besides plain accessors, getCarParkInfo turns
 * the ownership code into display text through BindStatus.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.io.Serializable;

import unnamed.BindStatus;

public class CarBean implements Serializable {
    private String carNum;
    private String comments;
    //驾驶证图片
    private String drivingLicenseImg;
    /**
     * Starts as an empty string, so an unset name leaves the text after " | " in getCarParkInfo
     * blank rather than reading "null".
     */
    private String spaceOrGroupName = "";
    //停车权属
    private Integer bindStatus = 0;

    private String residentVehicleId;
    private int reviewStatus;
    //月卡到期时间
    private long monthCardTime;
    private int monthCard;
    private int expired;

    public void setResidentVehicleId(String residentVehicleId) {
        this.residentVehicleId = residentVehicleId;
    }

    public String getResidentVehicleId() {
        return residentVehicleId;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }


    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDrivingLicenseImg(String drivingLicenseImg) {
        this.drivingLicenseImg = drivingLicenseImg;
    }

    public String getDrivingLicenseImg() {
        return drivingLicenseImg;
    }


    public String getSpaceOrGroupName() {
        return spaceOrGroupName;
    }

    public void setSpaceOrGroupName(String spaceOrGroupName) {
        this.spaceOrGroupName = spaceOrGroupName;
    }

    public Integer getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }


    /**
     * For property-right parking it joins that status's description and spaceOrGroupName with " |
     * ". For example, description D and name "B-12" give "D | B-12". Any other code is mapped by
     * BindStatus.convert and only its description is returned, so spaceOrGroupName is ignored.
     */
    public String getCarParkInfo() {
        if (bindStatus == BindStatus.PROPERTY_RIGHT_PARK.getValue()) {
            return BindStatus.PROPERTY_RIGHT_PARK.getDesc() + " | " + spaceOrGroupName;
        } else {
            return BindStatus.convert(bindStatus).getDesc();
        }
    }

    public long getMonthCardTime() {
        return monthCardTime;
    }

    public void setMonthCardTime(long monthCardTime) {
        this.monthCardTime = monthCardTime;
    }

    public int getMonthCard() {
        return monthCard;
    }

    public void setMonthCard(int monthCard) {
        this.monthCard = monthCard;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

}
