package com.tuya.smart.community.visual.model;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;

public interface IVisualTalkModel {
    void requestCallAction(final String projectId, final String sn, final String deviceId, Business.ResultListener<Object> listener);

    void saveTalkRecord(TalkRecordSaveBody body, Business.ResultListener<String> listener);

    /**
     * Unlike requestCallAction, the call-id and status requests also take a gatewayId. Results
     * come back only through the listener.
     */
    void requestCallId(final String gatewayId, final String projectId, final String sn, final String deviceId, Business.ResultListener<String> listener);

    void requestConversationStatus(final String gatewayId, final String projectId, final String sn, final String deviceId, Business.ResultListener<VisualTalkStatus> listener);

    void onDestroy();
}
