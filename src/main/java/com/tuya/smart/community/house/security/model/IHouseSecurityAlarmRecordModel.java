/*
 * Model entry point requesting one page of alarm records.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityAlarmRecordModel {
    void requestAlarmRecords(String communityId,String houseId, String deviceId, int page);
}
