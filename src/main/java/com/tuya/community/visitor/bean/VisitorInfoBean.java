/*
 * Holds a visitor's details as one getter and setter per field, with no checks in any setter. A
 * start after the end, or a car number while hasCar is false, is kept exactly as given. Only
 * needFaceId has a starting value that is not the Java default.
 */
package com.tuya.community.visitor.bean;

/**
 * What the resident enters for a visitor: sex is a Gender key, times are epoch milliseconds.
 */
public class VisitorInfoBean {
    private String name;
    private String phone;
    private String sex;
    private long startTime;
    /**
     * Zero until set, like startTime; nothing here orders the two times against each other.
     */
    private long endTime;
    private boolean hasCar;
    private String carNum;
    /**
     * Starts true, while hasCar starts false, so this flag stays on until setNeedFaceId(false) is
     * called.
     */
    private boolean needFaceId = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isHasCar() {
        return hasCar;
    }

    public void setHasCar(boolean hasCar) {
        this.hasCar = hasCar;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public boolean isNeedFaceId() {
        return needFaceId;
    }

    public void setNeedFaceId(boolean needFaceId) {
        this.needFaceId = needFaceId;
    }
}
