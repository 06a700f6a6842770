/*
 * Serializable record of one vehicle pass: plate, position, time, record id and a raw direction
 * code. The code can be read raw or as a PassDirection value.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.io.Serializable;

import unnamed.PassDirection;

public class PassRecordBean implements Serializable {


    /**
     * 车辆车牌号
     */
    private String carNum;
    /**
     * 通行位置
     */
    private String recordPosition;
    /**
     * 通行时间
     */
    private long passTime;
    /**
     * 通行录id
     */
    private String recordId;

    /**
     * 通行方向
     */
    private int passDirection;


    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    /**
     * Maps the raw passDirection int through PassDirection.convert on each call. getPassDirection
     * returns the unconverted code, and setPassDirection takes that code, not the enum.
     */
    public PassDirection getPassDirectionEnum() {
        return PassDirection.convert(passDirection);
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordPosition(String recordPosition) {
        this.recordPosition = recordPosition;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordPosition() {
        return recordPosition;
    }

    public void setPassDirection(int passDirection) {
        this.passDirection = passDirection;
    }

    public int getPassDirection() {
        return passDirection;
    }

    /**
     * passTime is a raw long, and nothing here converts or formats it.
     */
    public long getPassTime() {
        return passTime;
    }

    public void setPassTime(long passTime) {
        this.passTime = passTime;
    }
}
