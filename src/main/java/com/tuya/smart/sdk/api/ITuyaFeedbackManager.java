package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.feedback.FeedbackBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.util.List;

/**
 * The SDK's feedback: send one, list the user's feedback talks and the feedback types.
 */
public interface ITuyaFeedbackManager {
    void addFeedback(String feedbackContent, String feedbackType, String contactInfo, int feedbackIsDevice, ITuyaDataCallback<FeedbackMsgBean> callback);

    void getFeedbackList(ITuyaDataCallback<List<FeedbackBean>> callback);

    void getFeedbackType(ITuyaDataCallback<List<FeedbackTypeRespBean>> callback);
}
