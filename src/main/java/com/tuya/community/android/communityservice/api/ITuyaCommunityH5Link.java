package com.tuya.community.android.communityservice.api;


/**
 * The community's web pages.
 */
public interface ITuyaCommunityH5Link {
    String getAnnounceListWebUrl(String projectId, String roomId);

    String getAnnounceDetailWebUrl(String announceId, String projectId, String roomId);
}
