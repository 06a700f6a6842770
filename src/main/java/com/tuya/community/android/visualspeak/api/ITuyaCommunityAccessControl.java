/*
 * Declares the door station call actions on top of the members of IVisualSpeakAnswerAction:
 * opening the door, hanging up or rejecting a call, and reading a station's name, state and
 * viewable times. Plain actions report through ISuccessFailureCallback, and queries report through
 * a result callback.
 */
package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

import java.util.Map;

import unnamed.DeviceStatusCode;

/** The door stations' calls: opening the door, refusing and ending a call, its state, the station's name. */
public interface ITuyaCommunityAccessControl extends IVisualSpeakAnswerAction {
    void openDoor(String communityId, String deviceId, String roomId, ISuccessFailureCallback callback);

    /**
     * hangUp and reject take a map of string parameters whose keys this interface does not fix.
     */
    void hangUp(Map<String, String> params, ISuccessFailureCallback callback);

    void reject(Map<String, String> params, ISuccessFailureCallback callback);

    void getSaasDeviceName(String deviceId, String communityId, String sn, ITuyaCommunityResultCallback<String> callback);

    void getDeviceStatus(String communityId, String deviceId, String roomId, String sn,
                         ITuyaCommunityResultCallback<DeviceStatusCode> callback);

    void getDeviceViewableTimes(String communityId, String deviceId, String roomId,
                                ITuyaCommunityResultCallback<Integer> callback);
}
