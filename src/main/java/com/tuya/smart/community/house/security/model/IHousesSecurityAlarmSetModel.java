/*
 * Model entry points that ignore, or stop ignoring, alarms per device.
 */
package com.tuya.smart.community.house.security.model;

public interface IHousesSecurityAlarmSetModel {

    void ignoreAlarm(String communityId,String deviceId);

    void cancelIgnoreAlarm(String communityId,String deviceId);

}
