/*
 * Lazily created singleton that implements the feedback manager API by sending requests through
 * one shared FeedbackBusiness2 requester and passing each response on to the caller's
 * ITuyaDataCallback. Adding feedback goes through requester.submitFeedback. Listing feedback
 * threads and listing feedback types each build a session-requiring ApiParams with an API name and
 * version "1.0", then ask the requester for a list of the given bean class. Every failure is
 * reported through onError with the response's error code and message, and every success passes
 * the parsed payload to onSuccess.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaFeedbackManager;
import com.tuya.smart.sdk.bean.feedback.FeedbackBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackManagerImpl implements ITuyaFeedbackManager {

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * reference to a partly constructed instance.
     */
    public static volatile FeedbackManagerImpl instance;

    public static FeedbackManagerImpl getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (FeedbackManagerImpl.class) {
                if (instance == null) {
                    instance = new FeedbackManagerImpl();
                }
            }
        }
        return instance;
    }
    /**
     * One requester per manager, shared by all three request methods.
     */
    public FeedbackBusiness2 requester = new FeedbackBusiness2();

    /**
     * 新增反馈
     */
    @Override
    public void addFeedback(final String feedbackContent, String feedbackType, String contactInfo, int feedbackIsDevice, final ITuyaDataCallback<FeedbackMsgBean> callback) {
        requester.submitFeedback(feedbackContent, feedbackType, contactInfo, feedbackIsDevice, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                FeedbackMsgBean feedbackMsgBean = (FeedbackMsgBean) o;
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                FeedbackMsgBean feedbackMsgBean = (FeedbackMsgBean) o;
                // The returned bean's content is overwritten with the text the caller submitted,
                // so the callback receives the sent content rather than whatever the response
                // held.
                feedbackMsgBean.setContent(feedbackContent);
                // This is the same object that was just modified, so the caller sees the
                // overwritten content.
                callback.onSuccess((FeedbackMsgBean)o);
            }
        });
    }

    @Override
    public void getFeedbackList(final ITuyaDataCallback<List<FeedbackBean>> callback) {
        Business.ResultListener<ArrayList<FeedbackBean>> listener = new Business.ResultListener<ArrayList<FeedbackBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<FeedbackBean> feedbackBeans, String s) {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<FeedbackBean> feedbackBeans, String s) {
                callback.onSuccess(feedbackBeans);
            }
        };
        TuyaApiParams params = new ApiParams("s.m.feedback.talklist", "1.0");
        // Marks the request as needing a logged-in session.
        params.setSessionRequire(true);
        // The bean class tells the requester which type to parse each element of the response
        // array into.
        requester.asyncArrayList(params, FeedbackBean.class, listener);
    }

    @Override
    public void getFeedbackType(final ITuyaDataCallback<List<FeedbackTypeRespBean>>callback) {
        Business.ResultListener<ArrayList<FeedbackTypeRespBean>> listener = new Business.ResultListener<ArrayList<FeedbackTypeRespBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<FeedbackTypeRespBean> feedbackTypeRespBeans, String s) {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<FeedbackTypeRespBean> feedbackTypeRespBeans, String s) {
                callback.onSuccess(feedbackTypeRespBeans);
            }
        };
        TuyaApiParams params = new ApiParams("s.m.feedback.typelist", "1.0");
        params.setSessionRequire(true);
        requester.asyncArrayList(params, FeedbackTypeRespBean.class, listener);
    }
}
