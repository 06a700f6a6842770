package com.tuya.community.android.visualspeak.api;

/** The community's public cameras (no member of it is called by the built screens yet). */
public interface ITuyaCommunityPublicMonitor {
}
