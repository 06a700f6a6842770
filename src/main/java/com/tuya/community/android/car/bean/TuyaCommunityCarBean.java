/*
 * A plain holder with one getter and setter per field and no checks. Unset strings and
 * reviewStatus stay null, and unset numbers stay zero.
 */
package com.tuya.community.android.car.bean;

import unnamed.ReviewStatus;

/**
 * A resident's car: its plate, review state, parking right and monthly card.
 */
public class TuyaCommunityCarBean {
    private String carNum;
    private String comments;
    /**
     * The resident's vehicle id is held as a string, apart from the plate.
     */
    private String residentVehicleId;
    /**
     * bindStatus is a bare int code, while the review state is typed as ReviewStatus.
     */
    private int bindStatus;
    /**
     * The driving licence image is held as a string, not as image data.
     */
    private String drivingLicenseImg;
    private ReviewStatus reviewStatus;
    /**
     * monthCard is an int, not a flag. Its values are not fixed here.
     */
    private int monthCard;
    /**
     * monthCardTime is a long with no unit or range checked in this class.
     */
    private long monthCardTime;
    /**
     * Holds one name field for either a space or a group.
     */
    private String spaceOrGroupName;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getResidentVehicleId() {
        return residentVehicleId;
    }

    public void setResidentVehicleId(String residentVehicleId) {
        this.residentVehicleId = residentVehicleId;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getDrivingLicenseImg() {
        return drivingLicenseImg;
    }

    public void setDrivingLicenseImg(String drivingLicenseImg) {
        this.drivingLicenseImg = drivingLicenseImg;
    }

    public ReviewStatus getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(ReviewStatus reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getMonthCard() {
        return monthCard;
    }

    public void setMonthCard(int monthCard) {
        this.monthCard = monthCard;
    }

    public long getMonthCardTime() {
        return monthCardTime;
    }

    public void setMonthCardTime(long monthCardTime) {
        this.monthCardTime = monthCardTime;
    }

    public String getSpaceOrGroupName() {
        return spaceOrGroupName;
    }

    public void setSpaceOrGroupName(String spaceOrGroupName) {
        this.spaceOrGroupName = spaceOrGroupName;
    }
}
