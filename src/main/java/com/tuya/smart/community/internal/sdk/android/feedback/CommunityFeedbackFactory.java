/*
 * Provides a lazily created single implementation of the feedback interface that forwards to
 * FeedbackBusiness and adapts its listener callbacks to the SDK's callbacks. Posting joins the
 * picture ids into one string and sends the type's value; listing converts the cloud's page bean
 * before handing it on. Failures pass the server's error code and message through unchanged.
 */
package com.tuya.smart.community.internal.sdk.android.feedback;

import android.text.TextUtils;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback;
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordListBean;

import java.util.List;

import unnamed.CommunityFeedbackType;
import unnamed.FeedbackBusiness;
import unnamed.FeedbackRecordConverter;

/**
 * Hands out the feedback API: one instance over the cloud's feedback calls.
 */
public class CommunityFeedbackFactory {
    /**
     * Created on the first request and then reused for every later caller.
     */
    private static ITuyaCommunityFeedback instance;

    public static synchronized ITuyaCommunityFeedback getInstance() {
        // The method is synchronized, so two first callers cannot each create an instance.
        if (instance == null) {
            instance = new CommunityFeedback();
        }
        return instance;
    }

    /** Sends and lists feedback through {@link FeedbackBusiness}; the list's records are converted for the app. */
    static class CommunityFeedback implements ITuyaCommunityFeedback {
        private final FeedbackBusiness business = new FeedbackBusiness();
        private final FeedbackRecordConverter converter = new FeedbackRecordConverter();

        @Override
        public void postFeedbackInfo(String projectId, String roomId, CommunityFeedbackType type, String content,
                                     List<String> pics, final ISuccessFailureCallback callback) {
            // the cloud takes the pictures' file ids as one comma-separated text
            String feedbackImg = pics == null ? "" : TextUtils.join(",", pics);
            // A null picture list is sent as an empty string, and ["a","b"] as "a,b"; the type
            // goes out as its value rather than the enum itself.
            business.addFeedback(projectId, roomId, type.getValue(), content, feedbackImg, new Business.ResultListener<Object>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
                    // Error code and message reach the caller exactly as the server gave them.
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void getFeedbackRecords(String projectId, String roomId, int pageNo, int pageSize,
                                       final ITuyaCommunityResultCallback<TuyaCommunityFeedbackRecordListBean> callback) {
            business.listFeedback(projectId, roomId, pageNo, pageSize, new Business.ResultListener<FeedbackRecordListBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, FeedbackRecordListBean bizResult, String apiName) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, FeedbackRecordListBean bizResult, String apiName) {
                    // A null body is passed on as null rather than converted, so callers may
                    // receive null on success.
                    callback.onSuccess(bizResult == null ? null : converter.convertRecordList(bizResult));
                }
            });
        }
    }
}
