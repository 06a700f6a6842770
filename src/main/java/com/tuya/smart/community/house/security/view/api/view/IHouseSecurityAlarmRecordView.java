/*
 * Two pairs of alarm-record callbacks. The onAlarmRecord pair forwards by default to the
 * onGetAlarmRecords pair, whose defaults do nothing, so an implementer can override either pair.
 */
package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;

public interface IHouseSecurityAlarmRecordView {
    default void onAlarmRecordSuccess(TuyaCommunitySecurityAlarmResponseBean bean) {
        onGetAlarmRecordsSuccess(bean);
    }

    default void onAlarmRecordFailure(String errorCode, String errorMessage) {
        onGetAlarmRecordsFailure(errorCode, errorMessage);
    }

    /** The records, under the name the record list answers them by. */
    default void onGetAlarmRecordsSuccess(TuyaCommunitySecurityAlarmResponseBean bean) {
    }

    /**
     * Unless this is overridden, a failure reported through either failure method is dropped.
     */
    default void onGetAlarmRecordsFailure(String errorCode, String errorMessage) {
    }
}
