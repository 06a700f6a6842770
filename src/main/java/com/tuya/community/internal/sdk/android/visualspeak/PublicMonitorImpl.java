package com.tuya.community.internal.sdk.android.visualspeak;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityPublicMonitor;

/** The SDK's public cameras (its interface has no member called yet). */
public class PublicMonitorImpl implements ITuyaCommunityPublicMonitor {
}
