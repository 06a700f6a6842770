package com.tuya.smart.common;

import java.util.List;

/**
 * Tells each of the group status listeners that a group was added (type 1), once the cloud has answered
 * the group that the message named; delivered as the group result task does.
 */
public class DeviceListenerHost$GroupRunnable extends DeviceListenerHost$GroupResultTask {
    public DeviceListenerHost$GroupRunnable(DeviceListenerHost host, List listeners, long groupId, Long id, int type) {
        super(host, listeners, groupId, id, type);
    }
}
