package com.tuya.smart.common;

import com.tuya.sdk.home.bean.TuyaListDataBean;

/**
 * Runs after a home's detail has come: the nodes of the home's mesh networks would be handed to the mesh
 * radio, which this build has none of (no mesh comes in the detail); then the detail goes to the cache.
 */
public class MeshNodeSyncTask implements Runnable {
    public final HomeDetailLoader loader;
    public final TuyaListDataBean bean;

    public MeshNodeSyncTask(HomeDetailLoader loader, TuyaListDataBean bean) {
        this.loader = loader;
        this.bean = bean;
    }

    @Override
    public void run() {
        new HomeDetailUpdateTask(loader, bean).run();
    }
}
