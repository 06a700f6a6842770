package com.tuya.smart.community.h5.host.listener;

import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;

/** Hears the address of the community's web pages. */
public interface H5HostRefreshResultListener {
    void onRefreshResult(H5HostRefreshResult result);
}
