/*
 * Watches MQTT group status events for a single group id and turns them into IGroupListener calls.
 * The constructor registers this object with the device plugin for GroupStatusEvent. onResult then
 * filters each incoming event by its type and group id.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.sdk.api.IGroupListener;

import unnamed.GroupStatusEvent;

public class GroupMqttListener implements IDeviceMqttProtocolListener {
    public final long groupId;
    public final IGroupListener listener;

    public GroupMqttListener(long groupId, IGroupListener listener) {
        // A null listener is rejected before any registration takes place.
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        this.groupId = groupId;
        // If the device plugin service is absent, nothing is registered, and this constructor does
        // not wire up onResult.
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            plugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(GroupStatusEvent.class, this);
        }
        this.listener = listener;
    }

    @Override
    public void onResult(Object o) {
        if (o instanceof GroupStatusEvent) {
            GroupStatusEvent groupStatusBean = (GroupStatusEvent) o;
            // Type 0 leads to onGroupRemoved and type 2 to onGroupInfoUpdate; other types, and
            // events for other group ids, are ignored.
            if (groupStatusBean.getType() == 0) {
                if (listener != null && groupStatusBean.getGroupId() == groupId) {
                    listener.onGroupRemoved(groupStatusBean.getGroupId());
                }
            } else if (groupStatusBean.getType() == 2) {
                if (listener != null && groupStatusBean.getGroupId() == groupId) {
                    listener.onGroupInfoUpdate(groupId);
                }
            }

        }
    }
}
