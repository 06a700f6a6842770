/*
 * Adapts the platform push service to the community push interface. Each call forwards to the SDK
 * push instance and passes its result, or its error code and message, to an optional community
 * callback. Status results are copied into the community bean, and integer channel types are
 * turned into the SDK PushType enum before the typed calls.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.push.bean.CommunityPushStatusBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;

public class PushManagerImpl implements ITuyaCommunityPush {

    /**
     * Returns the shared instance, which SingletonHolder creates lazily on first access.
     */
    public static PushManagerImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static class SingletonHolder {
        private static final PushManagerImpl INSTANCE = new PushManagerImpl();
    }

    @Override
    public void registerDevice(String deviceId, String regId, final ITuyaCommunityCallback resultCallback) {
        // Registers the push registration id for the device. A null callback is allowed, and the
        // outcome is then dropped.
        TuyaHomeSdk.getPushInstance().registerDevice(deviceId, regId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getPushStatus(final ITuyaCommunityResultCallback<CommunityPushStatusBean> resultCallback) {
        // SDK error codes and messages are handed on unchanged, so community callers see the
        // platform's own codes.
        TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean result) {
                // Only the device id and the enable flag are copied into the community bean.
                CommunityPushStatusBean statusBean = new CommunityPushStatusBean();
                statusBean.setDeviceId(result.getDeviceId());
                statusBean.setIsPushEnable(result.getIsPushEnable());
                if (resultCallback != null) {
                    resultCallback.onSuccess(statusBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void setPushStatus(boolean pushEnabled, final ITuyaCommunityResultCallback<Boolean> resultCallback) {
        // The Boolean result from the SDK is passed through unchanged.
        TuyaHomeSdk.getPushInstance().setPushStatus(pushEnabled, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }


    @Override
    public void getPushStatusByType(int type, final ITuyaCommunityResultCallback<Boolean> resultCallback) {
        // The int type is converted first, so a value with no matching case queries the alarm
        // channel instead of failing.
        TuyaHomeSdk.getPushInstance().getPushStatusByType(toPushType(type), new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }


    @Override
    public void setPushStatusByType(int type, boolean pushEnabled, final ITuyaCommunityResultCallback<Boolean> resultCallback) {
        // Uses the same conversion as the getter, so a value with no matching case changes the
        // alarm channel's setting.
        TuyaHomeSdk.getPushInstance().setPushStatusByType(toPushType(type), pushEnabled, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }


    // Unknown type values fall back to the alarm channel
    private PushType toPushType(int type) {
        // Starts at the alarm value, so the switch only replaces it for 1, 2 and 4. For example, 4
        // gives PUSH_MARKETING, while 3 matches no case and keeps PUSH_ALARM.
        PushType pushType = PushType.PUSH_ALARM;
        switch (type) {
            case 1:
                pushType = PushType.PUSH_FAMILY;
                break;
            case 0:
                pushType = PushType.PUSH_ALARM;
                break;
            case 2:
                pushType = PushType.PUSH_NOTIFY;
                break;
            case 4:
                pushType = PushType.PUSH_MARKETING;
                break;
        }
        return pushType;
    }
}
