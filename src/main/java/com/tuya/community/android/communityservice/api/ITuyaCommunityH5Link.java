/*
 * Declares six methods, each returning a web page address as a string from a project id and, for
 * all but one, a room id; how it is built lies with the implementer.
 */
package com.tuya.community.android.communityservice.api;

/**
 * The web page addresses of the community SDK.
 */
public interface ITuyaCommunityH5Link {
    String getEnvironmentInfoUrl(String projectId);

    String getSmartCallElevatorUrl(String projectId, String roomId);

    String getCommSurveyUrl(String projectId, String roomId);

    String getCommPropertyPaymentUrl(String projectId, String roomId);

    String getAnnounceListWebUrl(String projectId, String roomId);

    String getAnnounceDetailWebUrl(String announceId, String projectId, String roomId);
}
