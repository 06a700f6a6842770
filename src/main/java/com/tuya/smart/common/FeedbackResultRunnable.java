package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.feedback.FeedbackMsgListBean;

/**
 * The feedback list's answer task under the name its listener makes it by: {@link FeedbackSyncTask}.
 */
public class FeedbackResultRunnable extends FeedbackSyncTask {

    public FeedbackResultRunnable(FeedbackListResultListener owner, FeedbackMsgListBean bean) {
        super(owner, bean);
    }
}
