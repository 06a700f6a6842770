/*
 * Declares asynchronous calls covering home data, arming, alarm records, defence zones, their
 * devices and mode settings. None returns a value; every result, even the success of an edit,
 * comes through an ITuyaCommunityResultCallback typed per call. Results use the house security
 * domain beans imported here rather than the SDK's communitysecurity beans.
 */
package com.tuya.community.android.hosuesecurity.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;

import java.util.ArrayList;

/**
 * The community SDK's home security of a house, one call per cloud API: arming, modes, defence
 * zones, their devices and the alarms.
 */
public interface ITuyaCommunityHouseSecurity {
    void getHouseSecurityHomeData(String projectId, String roomId, ITuyaCommunityResultCallback<HouseSecurityHomeBean> callback);

    /**
     * enable is an int rather than a boolean; the callback carries a Long.
     */
    void doOrUndoDefance(String projectId, String defenceZoneModeId, int enable, ITuyaCommunityResultCallback<Long> callback);

    /**
     * Takes an alarmRecordId and a pageSize but no page number, unlike getFeedbackRecords, which
     * pages by pageNo.
     */
    void getAlarmRecord(String projectId, String roomId, String alarmRecordId, int pageSize,
                        ITuyaCommunityResultCallback<HouseSecurityAlarmRecordResponseBean> callback);

    void deleteAlarmRecord(String projectId, String alarmRecordId, ITuyaCommunityResultCallback<String> callback);

    /**
     * deviceIds is one String, not a list, so several ids have to be joined into it in whatever
     * form the implementer expects.
     */
    void editDefenceZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId, String name, int enable,
                         String deviceIds, ITuyaCommunityResultCallback<Boolean> callback);

    /**
     * Reports the new zone through a String result rather than a
     * TuyaCommunityCreateDefenceZoneBean.
     */
    void createDefenceZone(String projectId, String defenceZoneModeId, String name, String deviceIds,
                           ITuyaCommunityResultCallback<String> callback);

    void deleteDefenceZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId,
                           ITuyaCommunityResultCallback<String> callback);

    void getDefenceZoneDetail(String projectId, String defenceZoneConfigId,
                              ITuyaCommunityResultCallback<CommunitySecurityPlaceDetailBean> callback);

    void ignoreAlarm(String projectId, String alarmRecordId, int operateType, ITuyaCommunityResultCallback<String> callback);

    void getDefenceZoneList(String projectId, String defenceZoneModeId,
                            ITuyaCommunityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>> callback);

    void getSecurityModeSetting(String projectId, String roomId,
                                ITuyaCommunityResultCallback<ArrayList<CommunitySecurityModeSettingBean>> callback);

    /**
     * delaySetTime and delayAlarmTime are ints with no unit given here, and userIds is a single
     * String like deviceIds.
     */
    void editSecurityModeSetting(String projectId, String defenceZoneModeId, String userIds, int delaySetTime,
                                 int delayAlarmTime, int notifyProperty, ITuyaCommunityResultCallback<Boolean> callback);

    /**
     * Takes both a String roomId and a boxed Long communityRoomId, whose type lets null be passed.
     */
    void getDefenceDeviceList(String projectId, String roomId, String defenceZoneConfigId, Long communityRoomId,
                              ITuyaCommunityResultCallback<ArrayList<HouseSecurityDefenceDeviceItemBean>> callback);

    void onDestory();
}
