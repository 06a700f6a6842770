package com.tuya.smart.community.house.security.model;

/**
 * Alarm settings are read and saved per device within a community.
 */
public interface IHousesSecurityAlarmSetModel {

    void requestAlarmSettings(String communityId,String deviceId);

    void saveAlarmSettings(String communityId,String deviceId);

}
