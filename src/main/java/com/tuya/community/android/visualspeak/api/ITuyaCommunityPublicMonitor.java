package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.bean.TYMonitorDeviceBean;

import java.util.ArrayList;

/** The community's public cameras. */
public interface ITuyaCommunityPublicMonitor {
    /** A page (numbered from 1) of the public cameras of the user's communities. */
    void getDeviceList(int pageNo, int pageSize, ITuyaCommunityResultCallback<ArrayList<TYMonitorDeviceBean>> callback);
}
