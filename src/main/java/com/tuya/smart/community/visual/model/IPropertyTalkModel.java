package com.tuya.smart.community.visual.model;

import com.tuya.smart.android.network.Business;

public interface IPropertyTalkModel {
    /**
     * Both calls report through the listener rather than returning a value.
     */
    void requestTalk(String projectId, String deviceId, Business.ResultListener<Object> listener);


    void submitTalkResult(String projectId, String deviceId, String type, String msgId, int duration, Business.ResultListener<Object> listener);

    void onDestroy();
}
