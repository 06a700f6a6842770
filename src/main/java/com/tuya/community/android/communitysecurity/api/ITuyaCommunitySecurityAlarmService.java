package com.tuya.community.android.communitysecurity.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;

/**
 * The security alarm service of one house in the community SDK.
 */
public interface ITuyaCommunitySecurityAlarmService {
    /** The page of alarms after alarmRecordId (the newest with none). */
    void alarmList(String roomId, String alarmRecordId, int pageSize, ITuyaCommunityResultCallback<TuyaCommunitySecurityAlarmResponseBean> callback);

    void deleteAlarm(String alarmRecordId, ISuccessFailureCallback callback);

    void ignoreAlarm(String alarmRecordId, boolean ignore, ISuccessFailureCallback callback);
}
