/*
 * Bridges the network layer's result listener to the caller's data callback, and is built with the
 * MemberBean that was sent. On success the caller gets back that same bean instance, not a copy,
 * and on failure only the error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** The member added: the caller gets the member asked for, with the id the cloud gave. */
public class AddMemberWrapperResultListener implements Business.ResultListener<Long> {
    public final HomeBaseModel model;
    public final ITuyaDataCallback<MemberBean> callback;
    public final MemberBean memberBean;

    public AddMemberWrapperResultListener(HomeBaseModel model, ITuyaDataCallback<MemberBean> callback, MemberBean memberBean) {
        this.model = model;
        this.callback = callback;
        this.memberBean = memberBean;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Long bizResult, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Long memberId, String apiName) {
        // A null id leaves the bean's member id as the caller set it, yet the bean is still
        // reported as a success.
        if (memberId != null) {
            memberBean.setMemberId(memberId);
        }
        if (callback != null) {
            callback.onSuccess(memberBean);
        }
    }
}
