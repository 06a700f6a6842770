/*
 * Carries out the SDK's door station calls by passing them to one VisualTalkBusiness and turning
 * its ResultListener replies into the SDK's callbacks. Opening the door, hanging up and rejecting
 * report only success or failure, through done, which ignores the cloud's result. The name query
 * and the viewable-times query both search the room's call list for the station's device id. The
 * status query maps the cloud's status string onto DeviceStatusCode.
 */
package com.tuya.community.internal.sdk.android.visualspeak;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;

import java.util.ArrayList;
import java.util.Map;

import unnamed.DeviceStatusCode;
import unnamed.VisualTalkBusiness;

/** The SDK's door station calls, sent to the cloud through the intercom's requests. */
public class AccessControlImpl implements ITuyaCommunityAccessControl {

    /**
     * One instance, used for every request this class sends.
     */
    private final VisualTalkBusiness business = new VisualTalkBusiness();

    /** The talk runs over the station's camera link (the camera stand-in); the cloud keeps no state of it. */
    @Override
    public void accept(String callId) {
    }

    @Override
    public void openDoor(String communityId, String deviceId, String roomId, ISuccessFailureCallback callback) {
        // The business takes deviceId before communityId, unlike this method's parameters.
        business.openDoor(deviceId, communityId, roomId, done(callback));
    }

    @Override
    public void hangUp(Map<String, String> params, ISuccessFailureCallback callback) {
        // Built from string entries of params. community_id, room_id, device_id, call_time,
        // talk_time and direction are all read here.
        TalkRecordSaveBody body = new TalkRecordSaveBody();
        body.setProjectId(params.get("community_id"));
        body.setRoomId(params.get("room_id"));
        body.setDeviceId(params.get("device_id"));
        // If call_time, talk_time or direction is missing or not numeric, parseLong or parseInt
        // throws NumberFormatException here, before any request is sent.
        body.setCallTime(Long.parseLong(params.get("call_time")));
        body.setTalkTime(Integer.parseInt(params.get("talk_time")));
        body.setDirection(Integer.parseInt(params.get("direction")));
        business.saveTalkRecord(body, done(callback));
    }

    @Override
    public void reject(Map<String, String> params, ISuccessFailureCallback callback) {
        // Missing keys, including sn, are passed on as null.
        business.rejectCall(params.get("community_id"), params.get("room_id"), params.get("device_id"), params.get("sn"),
                done(callback));
    }

    /** The station's name: its address in the room's call list. */
    @Override
    public void getSaasDeviceName(final String deviceId, String communityId, String roomId,
                                  final ITuyaCommunityResultCallback<String> callback) {
        business.getCallList(communityId, roomId, new Business.ResultListener<ArrayList<VisualTalkDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<VisualTalkDeviceBean> result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<VisualTalkDeviceBean> result, String apiName) {
                // Stays null if no entry matches, and onSuccess still gets that null. When several
                // entries match, the last one's address wins.
                String name = null;
                for (VisualTalkDeviceBean bean : result) {
                    // Each bean's device id must be non-null, or equals throws.
                    if (bean.getDeviceId().equals(deviceId)) {
                        name = bean.getAuthAddress();
                    }
                }
                callback.onSuccess(name);
            }
        });
    }

    @Override
    public void getDeviceStatus(String communityId, String deviceId, String roomId, String sn,
                                final ITuyaCommunityResultCallback<DeviceStatusCode> callback) {
        business.getConversationStatus(deviceId, communityId, roomId, sn, new Business.ResultListener<VisualTalkStatus>() {
            @Override
            public void onFailure(BusinessResponse response, VisualTalkStatus result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, VisualTalkStatus result, String apiName) {
                // Falls back to UNKNOWN when no constant's getValue(), as text, equals the status
                // string. When several constants match, the last one wins.
                DeviceStatusCode code = DeviceStatusCode.UNKNOWN;
                for (DeviceStatusCode value : DeviceStatusCode.values()) {
                    if (String.valueOf(value.getValue()).equals(result.getConversationStatus())) {
                        code = value;
                    }
                }
                callback.onSuccess(code);
            }
        });
    }

    /** Whether the room may watch the station: one view when the station serves the room, else the cloud's refusal. */
    @Override
    public void getDeviceViewableTimes(String communityId, final String deviceId, String roomId,
                                       final ITuyaCommunityResultCallback<Integer> callback) {
        business.getCallList(communityId, roomId, new Business.ResultListener<ArrayList<VisualTalkDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<VisualTalkDeviceBean> result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<VisualTalkDeviceBean> result, String apiName) {
                // Stops at the first match. The 1 is fixed here, not read from the cloud.
                for (VisualTalkDeviceBean bean : result) {
                    if (bean.getDeviceId().equals(deviceId)) {
                        callback.onSuccess(1);
                        return;
                    }
                }
                // This failure is raised here, not by the cloud: the call list came back without
                // the device, so the message is null.
                callback.onFailure("DEVICE_NOT_EXIST", null);
            }
        });
    }

    /**
     * Generic, so one helper fits any result type. The result is dropped: only success, or the
     * response's error code and message, reaches the callback.
     */
    private static <T> Business.ResultListener<T> done(final ISuccessFailureCallback callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                callback.onSuccess();
            }
        };
    }
}
