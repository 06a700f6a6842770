/*
 * Declares the security requests of one house. It reads the security info, the modes and their
 * zones, arms or disarms a mode, and creates, changes, deletes and reads zones and their devices.
 * Each request answers through a callback, with a result or with only success or an error code and
 * message.
 */
package com.tuya.community.android.communitysecurity.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The security service of one house in the community SDK.
 */
public interface ITuyaCommunitySecurityService {
    /**
     * The room is named on each call, not held by the service.
     */
    void requestSecurityInfo(String roomId, ITuyaCommunityResultCallback<TuyaCommunitySecurityBean> callback);

    void requestModeList(String roomId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>> callback);

    /**
     * Zones are listed per mode, by the mode's id.
     */
    void requestDefenceZoneList(String defenceZoneModeId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityDefenceZoneBean>> callback);

    /** Arms (enable) or disarms a mode; the answer is the arming delay in seconds. */
    void requestDefenceMode(String defenceZoneModeId, boolean enable, ITuyaCommunityResultCallback<Long> callback);

    /**
     * The room goes in twice, as a string id and as a long community room id, beside the zone's
     * config id.
     */
    void deviceListInDefenceZone(String roomId, long communityRoomId, String defenceZoneConfigId,
                                 ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>> callback);

    /** A -1 time or property, or null user ids, leaves that setting as it is. */
    void modefyDefenceMode(String defenceZoneModeId, long delaySetTime, long delayAlarmTime, int notifyProperty,
                           List<String> userIds, ISuccessFailureCallback callback);

    /**
     * A zone is made under a mode. Later calls name it by defenceZoneConfigId.
     */
    void createDefenceZone(String defenceZoneModeId, String name, List<String> deviceIds, ISuccessFailureCallback callback);

    /**
     * A change sends the name, the enable flag and the devices together, naming the zone by its
     * config id and its mode.
     */
    void modefyDefenceZone(String name, boolean enable, List<String> deviceIds, String defenceZoneConfigId,
                           String defenceZoneModeId, ISuccessFailureCallback callback);

    /**
     * Deleting needs both the zone's config id and its mode id.
     */
    void deleteDefenceZone(String defenceZoneConfigId, String defenceZoneModeId, ISuccessFailureCallback callback);

    void defenceZoneDetail(String defenceZoneConfigId, ITuyaCommunityResultCallback<TuyaCommunityDefenceZoneBean> callback);
}
