/*
 * Turns the server's Long reply to a member request into an ITuyaMemberResultCallback result. On
 * success it writes the returned id into the MemberBean given at construction and passes that same
 * bean to onSuccess. On failure it forwards the error code and message to onError. A null callback
 * ignores both outcomes.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;

public class MemberResultListener implements Business.ResultListener<Long> {
    public final ITuyaMemberResultCallback callback;
    public final MemberBean member;

    public MemberResultListener(ApiClientHolder apiRequestHost, ITuyaMemberResultCallback callback, MemberBean member) {
        this.callback = callback;
        this.member = member;
    }

    @Override
    public void onFailure(BusinessResponse response, Long result, String dev) {
        if (this.callback != null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
        }

    }

    @Override
    public void onSuccess(BusinessResponse response, Long uid, String dev) {
        if (this.callback != null) {
            // The bean is changed only when a callback exists to receive it.
            this.member.setMemberId(uid);
            this.callback.onSuccess(this.member);
        }

    }
}
