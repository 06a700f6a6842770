/*
 * Runnable that passes the model, mesh id and callback held by a GroupRequestCallback, together
 * with a device list, to DeviceListOwner.syncDevices, so the sync runs wherever the task is
 * posted.
 */
package com.tuya.smart.common;

import java.util.ArrayList;

public class SubDevSyncTask implements Runnable {
    public final GroupRequestCallback holder;
    public final ArrayList devList;


    public SubDevSyncTask(GroupRequestCallback holder, ArrayList devList) {
        this.holder = holder;
        this.devList = devList;
    }

    @Override
    public void run() {
        // holder's fields are read when run executes, not when the task is built.
        DeviceListOwner.syncDevices(holder.model, holder.meshId, devList, holder.callback);
    }
}
