package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;

/**
 * View for the alarm record list. Load failures arrive through onError with a code and a message.
 */
public interface IHouseSecurityAlarmRecordView {
    void onAlarmRecordSuccess(TuyaCommunitySecurityAlarmResponseBean bean);
    void onAlarmRecordFailure(String errorCode, String errorMessage);
}
