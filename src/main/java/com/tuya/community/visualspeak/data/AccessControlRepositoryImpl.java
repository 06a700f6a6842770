/*
 * Wraps the community SDK's access-control object behind the AccessControlRepository interface.
 * Each method checks that the held SDK reference is non-null. It then unpacks a parameter object
 * into the positional arguments or string-keyed map the SDK call expects, and relays the SDK's
 * asynchronous success or failure to the caller's listener when one is given. When the SDK
 * reference is null, every method returns at once and no listener is ever called. The only shared
 * state is that one reference; getDeviceStatus also turns the SDK's numeric status code into a
 * CallState before reporting it.
 */
package com.tuya.community.visualspeak.data;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl;
import com.tuya.community.android.visualspeak.api.IVisualSpeakAnswerAction;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.domain.repository.AccessControlRepository;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AccessCheckParams;
import unnamed.AccessControlRejectRequest;
import unnamed.CallRecord;
import unnamed.CallState;
import unnamed.DeviceStatusCode;
import unnamed.DeviceStatusParams;
import unnamed.OpenDoorParams;
import unnamed.ViewableTimesParams;

public class AccessControlRepositoryImpl implements AccessControlRepository {

    /**
     * Set only by the constructor and never reassigned here; it may hold null, which is why each
     * method tests it before use and otherwise silently does nothing.
     */
    ITuyaCommunityAccessControl accessControl;

    /**
     * No null check is made, so passing null yields a repository whose methods are all no-ops.
     */
    public AccessControlRepositoryImpl(ITuyaCommunityAccessControl ac) {
        accessControl = ac;
    }

    @Override
    public void accept(@NotNull String callId) {
        // The assignment compiles without a cast, so the SDK access-control type is itself an
        // answer action; accepting takes no callback, so the caller learns nothing about the
        // outcome.
        IVisualSpeakAnswerAction action = accessControl;
        if (action != null) {
            action.accept(callId);
        }
    }

    @Override
    public void openDoor(@NotNull OpenDoorParams params, @Nullable final ICommunityVisualSpeakCallback listener) {
        if (accessControl != null) {
            // Arguments go in the order community, device, room; the SDK methods here differ in
            // their positional order, so each call must be matched to its own signature.
            accessControl.openDoor(params.getCommunityId(),
                    params.getDeviceId(), params.getRoomId(),
                    new ISuccessFailureCallback() {
                        @Override
                        public void onSuccess() {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            // Both failure strings are passed to the listener unchanged and in the
                            // same order.
                            if (listener != null) {
                                listener.onFailure(s, s1);
                            }
                        }
                    });
        }
    }

    @Override
    public void hangUp(@NotNull CallRecord record,
                       @Nullable final ICommunityVisualSpeakCallback listener) {
        if (accessControl != null) {
            // Hang-up data travels as a map rather than positional arguments, so the key spellings
            // below must match what the SDK reads.
            Map map = new HashMap();
            map.put("device_id", record.getDeviceId());
            map.put("community_id", record.getCommunityId());
            map.put("room_id", record.getRoomId());
            // Concatenating with an empty string turns the time into its string form, so a call
            // time of 1200 is stored as "1200"; talk time gets the same treatment on the next
            // line.
            map.put("call_time", record.getCallTime() + "");
            map.put("talk_time", record.getTalkTime() + "");
            // Direction is stored as returned by the record, without conversion.
            map.put("direction", record.getDirection());
            accessControl.hangUp(map, new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    if (listener != null) {
                        listener.onFailure(s, s1);
                    }
                }
            });
        }
    }

    @Override
    public void reject(@NotNull AccessControlRejectRequest request,
                       @Nullable final ICommunityVisualSpeakCallback listener) {
        if (accessControl != null) {
            // Only these four keys are sent for a rejection; HashMap accepts null values, so a
            // missing field arrives as a present key with a null value.
            Map<String, String> map = new HashMap<>();
            map.put("device_id", request.getDeviceId());
            map.put("community_id", request.getCommunityId());
            map.put("room_id", request.getRoomId());
            map.put("sn", request.getSn());
            // The anonymous callback captures the final listener, so a null listener just makes
            // both branches do nothing.
            accessControl.reject(map, new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    if (listener != null) {
                        listener.onFailure(s, s1);
                    }
                }
            });
        }
    }

    @Override
    public void getSaasDeviceName(AccessCheckParams params, final ICommunityVisualSpeakResultCallback<String> listener) {
        if (accessControl != null) {
            // This SDK call takes the device id before the community id, the reverse of openDoor
            // and getDeviceStatus.
            accessControl.getSaasDeviceName(params.getDeviceId(), params.getCommunityId(),
                    params.getSn(), new ITuyaCommunityResultCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            if (listener != null) {
                                // The resolved device name string is passed through as-is.
                                listener.onSuccess(s);
                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            if (listener != null) {
                                listener.onFailure(s, s1);
                            }
                        }
                    });
        }
    }

    @Override
    public void getDeviceStatus(@NotNull DeviceStatusParams params,
                                @Nullable final ICommunityVisualSpeakResultCallback<CallState> listener) {
        if (accessControl != null) {
            // Arguments go as community, device, room and serial number, and the result arrives as
            // a DeviceStatusCode rather than a CallState.
            accessControl.getDeviceStatus(params.getCommunityId(), params.getDeviceId(),
                    params.getRoomId(), params.getSn(),
                    new ITuyaCommunityResultCallback<DeviceStatusCode>() {
                        @Override
                        public void onSuccess(DeviceStatusCode deviceStatusCode) {
                            // Starting from UNKNOWN means any code outside 1 to 13, such as 0 or
                            // 14, falls through the default branch and is reported as UNKNOWN
                            // instead of failing.
                            CallState state = CallState.UNKNOWN;
                            // Codes 1 to 6 map to states of calls started by the device, 7 to a
                            // talk timeout, and 8 to 13 to states of calls started by the app; for
                            // example, a value of 8 selects APP_CALL_DEVICE_ANSWER.
                            switch (deviceStatusCode.getValue()) {
                                case 1:
                                    // 设备呼叫
                                    state = CallState.DEVICE_CALLING;
                                    break;
                                case 2:
                                    // app 呼叫
                                    state = CallState.APP_CALLING;
                                    break;
                                case 3:
                                    // 设备取消
                                    state = CallState.DEVICE_CALL_CANCEL;
                                    break;
                                case 4:
                                    // 设备呼叫超时
                                    state = CallState.DEVICE_CALL_TIMEOUT;
                                    break;
                                case 5:
                                    // 设备呼叫挂断
                                    state = CallState.DEVICE_CALL_HANGUP;
                                    break;
                                case 6:
                                    // 其他 app 接听
                                    state = CallState.DEVICE_CALL_OTHER_APP_ANSWER;
                                    break;
                                case 7:
                                    // 通话超时
                                    state = CallState.TALKING_TIMEOUT;
                                    break;
                                case 8:
                                    //设备接听
                                    state = CallState.APP_CALL_DEVICE_ANSWER;
                                    break;
                                case 9:
                                    // 设备未接听
                                    state = CallState.APP_CALL_TIMEOUT;
                                    break;
                                case 10:
                                    // 设备挂断
                                    state = CallState.APP_CALL_DEVICE_HANGUP;
                                    break;
                                case 11:
                                    // app 呼叫取消
                                    state = CallState.APP_CALL_CANCEL;
                                    break;
                                case 12:
                                    // app 挂断
                                    state = CallState.APP_CALL_APP_HANGUP;
                                    break;
                                case 13:
                                    // 设备正忙
                                    state = CallState.APP_CALL_DEVICE_BUSY;
                                    break;
                                default:
                                    break;
                            }
                            // The state is worked out before the listener check, so the mapping
                            // runs even when nobody will receive it.
                            if (listener != null) {
                                listener.onSuccess(state);
                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            if (listener != null) {
                                listener.onFailure(s, s1);
                            }
                        }
                    });
        }
    }


    @Override
    public void getDeviceViewableTimes(@NotNull ViewableTimesParams params,
                                       @Nullable final ICommunityVisualSpeakCallback listener) {
        if (accessControl != null) {
            // The SDK returns an Integer count for this query, sent with community, device and
            // serial number.
            accessControl.getDeviceViewableTimes(params.getCommunityId(),
                    params.getDeviceId(), params.getSn(),
                    new ITuyaCommunityResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            // The Integer the SDK returns is dropped: this listener type's success
                            // method takes no value, so callers learn only that the query
                            // succeeded, not how many times remain.
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            // Failures are forwarded unchanged, as in every other method.
                            if (listener != null) {
                                listener.onFailure(s, s1);
                            }
                        }
                    });
        }
    }

}
