/*
 * Receives the result of the feedback message list request: a failure goes straight to the
 * callback with the response's code and message, while a successful list is handed with this
 * listener to FeedbackResultRunnable on AsyncTask's shared executor.
 */
package com.tuya.smart.common;

import android.os.AsyncTask;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgListBean;

public class FeedbackListResultListener implements Business.ResultListener<FeedbackMsgListBean> {
    public final FeedbackUpdateModel model;
    public final ITuyaDataCallback callback;

    public FeedbackListResultListener(FeedbackUpdateModel model, ITuyaDataCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, FeedbackMsgListBean bean, String apiName) {
        if(this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, final FeedbackMsgListBean feedbackMsgListBean, String apiName) {
        // The runnable runs in the background, so the callback is not called on this thread here.
        AsyncTask.execute(new FeedbackResultRunnable(this, feedbackMsgListBean));
    }
}
