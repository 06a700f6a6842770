/*
 * Completes a member-creation request whose server result is a Long id. On success the id is
 * written into the held MemberBean, and that bean is passed to the data callback. On failure the
 * response's error code and message go to the callback instead.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class MemberCreateListener implements Business.ResultListener<Long> {
    public final MemberBean member;
    public final ITuyaDataCallback<MemberBean> callback;

    /**
     * The ApiClientHolder argument is not stored; only the callback and bean are kept.
     */
    public MemberCreateListener(ApiClientHolder apiRequestHost, ITuyaDataCallback callback, MemberBean bean) {
        this.callback = callback;
        this.member = bean;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Long result, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Long result, String apiName) {
        if (callback != null) {
            // The id is set only when a callback exists, so with a null callback the bean keeps
            // its previous id.
            member.setMemberId(result);
            callback.onSuccess(member);
        }
    }
}
