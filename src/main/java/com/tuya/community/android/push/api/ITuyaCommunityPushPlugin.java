package com.tuya.community.android.push.api;


/**
 * The push module's entry, registered under this interface.
 */
public interface ITuyaCommunityPushPlugin {
    ITuyaCommunityPush getCommunityPushInstance();
}
