package com.tuya.community.android.push.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.push.bean.CommunityPushStatusBean;

/**
 * The push settings service of the community SDK.
 */
public interface ITuyaCommunityPush {

    /** Tells the cloud the push channel's registration id of this phone. */
    void registerDevice(String deviceId, String regId, ITuyaCommunityCallback resultCallback);

    void getPushStatus(ITuyaCommunityResultCallback<CommunityPushStatusBean> resultCallback);

    void setPushStatus(boolean pushEnabled, ITuyaCommunityResultCallback<Boolean> resultCallback);

    /** type: 0 alarms, 1 family, 2 notices, 4 marketing. */
    void getPushStatusByType(int type, ITuyaCommunityResultCallback<Boolean> resultCallback);

    void setPushStatusByType(int type, boolean pushEnabled, ITuyaCommunityResultCallback<Boolean> resultCallback);
}
