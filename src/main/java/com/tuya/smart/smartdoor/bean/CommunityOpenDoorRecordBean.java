/*
 * Holds one open-door record, namely the entrance address, its time and a direction code, and
 * turns the code into a short Chinese label.
 */
package com.tuya.smart.smartdoor.bean;

import java.io.Serializable;

public class CommunityOpenDoorRecordBean implements Serializable {
    public static final int ACCESS_DIRECTION_FAIL = 0;
    public static final int ACCESS_DIRECTION_ENTER = 1;
    public static final int ACCESS_DIRECTION_OUT = 2;

    private String entranceGuardAddress;
    private long entranceGuardTime;// 时间
    private int accessDirection; // 开门状态 0：失败 1：进 2：出

    /**
     * Maps 1 to 进, 0 to 失败 and 2 to 出; any other code, such as 5, falls through the switch and
     * also yields 失败.
     */
    public String getRecordStatus(){
     switch (accessDirection){
         case ACCESS_DIRECTION_ENTER:
             return "进";
         case ACCESS_DIRECTION_FAIL:
             return "失败";
         case ACCESS_DIRECTION_OUT:
             return "出";
     }
     return "失败";
    }

    public String getEntranceGuardAddress() {
        return entranceGuardAddress;
    }

    public void setEntranceGuardAddress(String entranceGuardAddress) {
        this.entranceGuardAddress = entranceGuardAddress;
    }

    public long getEntranceGuardTime() {
        return entranceGuardTime;
    }

    public void setEntranceGuardTime(long entranceGuardTime) {
        this.entranceGuardTime = entranceGuardTime;
    }

    public int getAccessDirection() {
        return accessDirection;
    }

    /**
     * Any int is stored without a range check; getRecordStatus folds values outside 0 to 2 into
     * the failed label.
     */
    public void setAccessDirection(int accessDirection) {
        this.accessDirection = accessDirection;
    }
}
