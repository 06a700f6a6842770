package com.tuya.community.visualspeak.ui.base.constant;

/** The keys the intercom screens are handed their values under. */
public final class VisualSpeakExtra {
    public static final String SESSION_ID = "session_id";
    public static final String BIZ_CODE = "biz_code";
    public static final String EXTRA_DEVICE_ID = "device_id";
    public static final String communityId = "community_id";
    public static final String roomId = "room_id";

    private VisualSpeakExtra() {
    }
}
