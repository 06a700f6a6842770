package com.tuya.smart.pushcenter.view;

/** The notification channels the push centre posts on; the first is the one for calls. */
public class NotificationHelper {
    public static final String[] channels = {"community_visual_talk"};
}
