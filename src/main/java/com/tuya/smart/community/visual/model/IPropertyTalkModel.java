/*
 * Contract for property talk network calls: sending a talk request, checking whether a device is
 * free, and releasing resources in onDestroy.
 */
package com.tuya.smart.community.visual.model;

import com.tuya.smart.android.network.Business;

public interface IPropertyTalkModel {
    void sendTalkRequest(String projectId, String devId, String talkId, String spaceTreeId, int type, Business.ResultListener<Object> listener);

    void checkFree(String projectId, String devId, Business.ResultListener<Object> listener);

    void onDestroy();
}
