package com.tuya.smart.community.h5.host.api;

import com.tuya.smart.community.h5.host.listener.H5HostRefreshResultListener;

import unnamed.BaseService;

/**
 * Knows the address of the community's web pages (points, orders, ...).
 */
public abstract class AbsCommunityH5HostService extends BaseService {
    /** Finds the address anew and tells the listener. */
    public abstract void refreshH5Host(H5HostRefreshResultListener listener);

    /** Refreshes the H5 host, under the name the rental pages call. */
    public void registerRefreshResultListener(H5HostRefreshResultListener listener) {
        refreshH5Host(listener);
    }

    /** Refreshes the H5 host, under the name the open card detail calls. */
    public void requestH5Host(H5HostRefreshResultListener listener) {
        refreshH5Host(listener);
    }

    /** Refreshes the H5 host, under the name the open card records call. */
    public void addRefreshListener(H5HostRefreshResultListener listener) {
        refreshH5Host(listener);
    }
}
