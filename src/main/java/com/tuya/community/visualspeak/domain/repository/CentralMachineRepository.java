package com.tuya.community.visualspeak.domain.repository;

import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.domain.VisualSpeakDevice;

import java.util.List;

import unnamed.CancelCallRequest;
import unnamed.CentralMachineAvailableRequest;
import unnamed.CentralMachineListRequest;
import unnamed.HangUpRequest;
import unnamed.StartVisualSpeakRequest;

/** A community's central machines and the resident's calls to them. */
public interface CentralMachineRepository {
    void getDeviceList(CentralMachineListRequest request, ICommunityVisualSpeakResultCallback<List<VisualSpeakDevice>> callback);

    /** Answers 1 when the machine is free to be called. */
    void checkCentralMachineAvailable(CentralMachineAvailableRequest request, ICommunityVisualSpeakResultCallback<Integer> callback);

    /** Answers the call's serial number. */
    void startVisualSpeak(StartVisualSpeakRequest request, ICommunityVisualSpeakResultCallback<String> callback);

    void hangUp(HangUpRequest request, ICommunityVisualSpeakCallback callback);

    void cancelCall(CancelCallRequest request, ICommunityVisualSpeakCallback callback);
}
