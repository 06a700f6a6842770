/*
 * Sends a feedback message to the s.m.feedback.dialog.add API, version 2.0, and hands the reply,
 * parsed as FeedbackMsgBean, to the listener.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

public class FeedbackBusiness2 extends Business {
    public void submitFeedback(String content, String contact, String hdId, int hdType,
                               ResultListener<FeedbackMsgBean> listener) {
        TuyaApiParams apiParams = new ApiParams("s.m.feedback.dialog.add", "2.0");
        // The request needs the user session and location data attached to it.
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        apiParams.putPostData("hdId", hdId);
        apiParams.putPostData("hdType", hdType);
        apiParams.putPostData("content", content);
        apiParams.putPostData("contact", contact);
        asyncRequest(apiParams, FeedbackMsgBean.class, listener);
    }
}
