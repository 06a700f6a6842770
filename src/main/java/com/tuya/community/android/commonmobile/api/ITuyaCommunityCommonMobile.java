package com.tuya.community.android.commonmobile.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.commonmobile.bean.CommMobileData;

/**
 * The property phone book service of the community SDK.
 */
public interface ITuyaCommunityCommonMobile {

    void getCommunityCommonMobile(String projectId, String roomId, ITuyaCommunityResultCallback<CommMobileData> resultCallback);

    void onDestory();
}
