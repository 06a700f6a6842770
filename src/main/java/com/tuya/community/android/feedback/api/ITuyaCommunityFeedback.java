package com.tuya.community.android.feedback.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean;

import java.util.List;

import unnamed.CommunityFeedbackType;

/**
 * Property feedback: a resident's complaints and praise to the community's property, and their replies.
 */
public interface ITuyaCommunityFeedback {

    /**
     * Sends one feedback of the house's room; pics are the temporary file ids of uploaded pictures.
     */
    void postFeedbackInfo(String projectId, String roomId, CommunityFeedbackType type, String content, List<String> pics,
                          ISuccessFailureCallback callback);

    /**
     * One page (from 1) of the room's feedback, newest first.
     */
    void getFeedbackRecords(String projectId, String roomId, int pageNo, int pageSize,
                            ITuyaCommunityResultCallback<TuyaCommunityFeedbackRecordListBean> callback);
}
