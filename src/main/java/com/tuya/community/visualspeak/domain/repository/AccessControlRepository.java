/*
 * Every operation except accept reports back through a listener. The operations that only succeed
 * or fail take an ICommunityVisualSpeakCallback. getSaasDeviceName and getDeviceStatus take a
 * result callback that carries a String name or a CallState.
 */
package com.tuya.community.visualspeak.domain.repository;

import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;

import unnamed.AccessCheckParams;
import unnamed.AccessControlRejectRequest;
import unnamed.CallRecord;
import unnamed.CallState;
import unnamed.DeviceStatusParams;
import unnamed.OpenDoorParams;
import unnamed.ViewableTimesParams;

/** The door stations' calls, as the intercom screens ask for them. */
public interface AccessControlRepository {
    /**
     * Takes no listener, so the caller learns nothing of the outcome.
     */
    void accept(String callId);

    void openDoor(OpenDoorParams params, ICommunityVisualSpeakCallback listener);

    void hangUp(CallRecord record, ICommunityVisualSpeakCallback listener);

    void reject(AccessControlRejectRequest request, ICommunityVisualSpeakCallback listener);

    void getSaasDeviceName(AccessCheckParams params, ICommunityVisualSpeakResultCallback<String> listener);

    void getDeviceStatus(DeviceStatusParams params, ICommunityVisualSpeakResultCallback<CallState> listener);

    /**
     * Answers success or failure only; no count or value is passed back.
     */
    void getDeviceViewableTimes(ViewableTimesParams params, ICommunityVisualSpeakCallback listener);
}
