/*
 * Callbacks telling a screen whether deleting an alarm record worked.
 */
package com.tuya.smart.community.house.security.view.api.view;

public interface IHouseSecurityDeleteAlarmRecordView {
    void onDeleteAlarmRecordSuccess();
    void onDeleteAlarmRecordFailure(String errorCode, String errorMessage);
}
