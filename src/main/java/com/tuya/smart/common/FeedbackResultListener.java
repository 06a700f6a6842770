package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

/**
 * Forwards the feedback message from a successful request to the callback.
 */
public class FeedbackResultListener implements Business.ResultListener {

    public final ITuyaDataCallback callback;

    public FeedbackResultListener(FeedbackUpdateModel feedbackUpdateModel, ITuyaDataCallback callback) {
        this.callback = callback;

    }

    @Override
    public void onFailure(BusinessResponse error, Object errorResult, String url) {
        FeedbackMsgBean newMsg = (FeedbackMsgBean) errorResult;
        callback.onError(error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse response, Object dataResult, String url) {
        FeedbackMsgBean newMsg = (FeedbackMsgBean) dataResult;
        callback.onSuccess(newMsg);
    }
}
