/*
 * Contract for the visual talk network calls: opening the door, rejecting a call, saving a talk
 * record and asking for conversation status, each reporting through a Business.ResultListener.
 */
package com.tuya.smart.community.visual.model;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;

public interface IVisualTalkModel {
    void openDoor(final String projectId, final String talkId, final String deviceId, Business.ResultListener<Object> listener);

    /**
     * Unlike openDoor, rejection is also scoped by spaceTreeId and answers with a String result.
     */
    void rejectCall(final String projectId, final String spaceTreeId, final String deviceId, final String talkId, Business.ResultListener<String> listener);

    void saveTalkRecord(TalkRecordSaveBody body, Business.ResultListener<String> listener);

    /**
     * Results come back only through the listener.
     */
    void getConversationStatus(final String projectId, final String spaceTreeId, final String deviceId, final String talkId, Business.ResultListener<VisualTalkStatus> listener);

    void onDestroy();
}
