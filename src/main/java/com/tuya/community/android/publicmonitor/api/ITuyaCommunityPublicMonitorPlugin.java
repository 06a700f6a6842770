package com.tuya.community.android.publicmonitor.api;

/** The public monitor module of the community SDK, registered by its plugin at start. */
public interface ITuyaCommunityPublicMonitorPlugin {
    ITuyaCommunityPublicMonitor getTuyaCommunityPublicMonitorInstance();
}
