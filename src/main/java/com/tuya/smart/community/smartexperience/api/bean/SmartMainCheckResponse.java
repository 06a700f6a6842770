/*
 * Answers the check for the current subject with three flags: whether a vehicle exists, and
 * whether configured entrance-guard and video devices exist. All three are public fields that
 * default to false.
 */
package com.tuya.smart.community.smartexperience.api.bean;

public class SmartMainCheckResponse {
    /**
     * 是否存在车辆
     */
    public boolean existVehicle;
    /**
     * 是否存在配置好的门禁
     */
    public boolean existEntranceGuard;
    /**
     * 是否存在配置好的视频设备
     */
    public boolean existVehicleDevice;

    public boolean isExistVehicle() {
        return existVehicle;
    }

    public void setExistVehicle(boolean existVehicle) {
        this.existVehicle = existVehicle;
    }

    public boolean isExistEntranceGuard() {
        return existEntranceGuard;
    }

    public void setExistEntranceGuard(boolean existEntranceGuard) {
        this.existEntranceGuard = existEntranceGuard;
    }

}
