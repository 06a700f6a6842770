package com.tuya.community.android.publicmonitor.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.publicmonitor.bean.PublicMonitorListBean;

import java.util.ArrayList;

/** The community SDK's public cameras: a room's monitor groups, each with its cameras. */
public interface ITuyaCommunityPublicMonitor {
    void getPublicMonitorList(String projectId, String roomId, ITuyaCommunityResultCallback<ArrayList<PublicMonitorListBean>> callback);

    void onDestroy();
}
