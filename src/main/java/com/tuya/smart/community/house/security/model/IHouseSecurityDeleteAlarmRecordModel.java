/*
 * Model entry point deleting one alarm record by id.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityDeleteAlarmRecordModel {
    void deleteAlarmRecord(String communityId, String alarmId);
}
