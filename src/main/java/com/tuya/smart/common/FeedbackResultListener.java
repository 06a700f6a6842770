package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

/**
 * Forwards the feedback message from a successful request to the callback, or, made with a result
 * callback, forwards a feedback request's result to it when there is one (the response payload is
 * cast to a JSONObject but not used).
 */
public class FeedbackResultListener implements Business.ResultListener {

    public final ITuyaDataCallback callback;
    public final IResultCallback resultCallback;

    public FeedbackResultListener(FeedbackUpdateModel feedbackUpdateModel, ITuyaDataCallback callback) {
        this.callback = callback;
        this.resultCallback = null;

    }

    public FeedbackResultListener(final FeedbackBusiness context, IResultCallback c) {
        callback = null;
        resultCallback = c;
    }

    @Override
    public void onFailure(BusinessResponse error, Object errorResult, String url) {
        if (resultCallback != null || callback == null) {
            JSONObject jsonObject = (JSONObject) errorResult;
            if (resultCallback != null) {
                // The error code and message come from the business response, not from the payload.
                resultCallback.onError(error.getErrorCode(), error.getErrorMsg());
            }
            return;
        }
        FeedbackMsgBean newMsg = (FeedbackMsgBean) errorResult;
        callback.onError(error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse response, Object dataResult, String url) {
        if (resultCallback != null || callback == null) {
            JSONObject jsonObject = (JSONObject) dataResult;
            if (resultCallback != null) {
                resultCallback.onSuccess();
            }
            return;
        }
        FeedbackMsgBean newMsg = (FeedbackMsgBean) dataResult;
        callback.onSuccess(newMsg);
    }
}
