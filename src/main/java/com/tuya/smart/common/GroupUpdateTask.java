/*
 * Pairs a node list with a BusinessCallbackAdapter as a Runnable. Running it passes the adapter's
 * owner, request time and callback, with the list, to DeviceListOwner.deliverResult.
 */
package com.tuya.smart.common;

import java.util.ArrayList;

public class GroupUpdateTask implements Runnable {
    public final BusinessCallbackAdapter taskHolder;
    public final ArrayList nodeList;

    public GroupUpdateTask(BusinessCallbackAdapter taskHolder, ArrayList nodeList) {
        this.taskHolder = taskHolder;
        this.nodeList = nodeList;
    }

    @Override
    public void run() {
        DeviceListOwner.deliverResult(taskHolder.owner, taskHolder.requestTime, nodeList, taskHolder.callback);
    }
}
