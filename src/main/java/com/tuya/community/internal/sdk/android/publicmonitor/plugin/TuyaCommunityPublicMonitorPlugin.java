/*
 * Provides the public monitor object by delegating to PublicMonitorManager.getInstance on every
 * request, so this class itself holds no state.
 */
package com.tuya.community.internal.sdk.android.publicmonitor.plugin;

import com.tuya.community.android.publicmonitor.api.ITuyaCommunityPublicMonitor;
import com.tuya.community.android.publicmonitor.api.ITuyaCommunityPublicMonitorPlugin;

import unnamed.PublicMonitorManager;

public class TuyaCommunityPublicMonitorPlugin implements ITuyaCommunityPublicMonitorPlugin {
    @Override
    public ITuyaCommunityPublicMonitor getTuyaCommunityPublicMonitorInstance() {
        return PublicMonitorManager.getInstance();
    }
}
