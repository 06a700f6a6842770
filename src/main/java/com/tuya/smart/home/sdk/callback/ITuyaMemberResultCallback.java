package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.MemberBean;

/** Told the member added, or why it could not be. */
public interface ITuyaMemberResultCallback {
    void onError(String errorCode, String errorMsg);

    void onSuccess(MemberBean memberBean);
}
