/*
 * Sends events for one group to an IGroupListener. The constructor registers this object with
 * DeviceManager for GroupStatusEvent and GroupDpEvent, and with the SDK event bus. Updates
 * therefore arrive through onResult and through the two onEventMainThread handlers. Each path
 * drops events whose group id differs from groupId and passes the rest on as a removal, an info
 * update or a data point update.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IGroupListener;

import unnamed.GroupDpEvent;
import unnamed.GroupStatusEvent;

public class GroupDeviceListener implements IDeviceMqttProtocolListener {
    public final long groupId;
    public final IGroupListener listener;

    /**
     * A null listener throws IllegalArgumentException before anything is registered.
     */
    public GroupDeviceListener(long j, IGroupListener iGroupListener) {
        if (iGroupListener == null) {
            throw new IllegalArgumentException();
        }
        this.groupId = j;
        // listener is assigned only after these two registrations. The null checks in the handlers
        // make a call that arrives before that assignment return early.
        DeviceManager.getInstance().registerDeviceMqttListener(GroupStatusEvent.class, this);
        DeviceManager.getInstance().registerDeviceMqttListener(GroupDpEvent.class, this);
        this.listener = iGroupListener;
        TuyaSdk.getEventBus().register(this);
    }

    /**
     * The event's timeout field is compared with groupId, and name is passed as the dp payload.
     * For example, timeout 42 with groupId 42 calls onDpUpdate(42, name).
     */
    public void onEventMainThread(NameAndTimeout nameAndTimeout) {
        if (nameAndTimeout == null) {
            return;
        }
        long j = nameAndTimeout.timeout;
        if (this.listener == null || j != this.groupId) {
            return;
        }
        this.listener.onDpUpdate(j, nameAndTimeout.name);
    }

    /**
     * The timestamp field is matched against groupId. Only value 1 reports a removal; any other
     * value is ignored.
     */
    public void onEventMainThread(TimestampedValue timestampedValue) {
        if (timestampedValue == null) {
            return;
        }
        long j = timestampedValue.timestamp;
        if (this.listener != null && j == this.groupId && timestampedValue.value == 1) {
            this.listener.onGroupRemoved(this.groupId);
        }
    }

    @Override
    public void onResult(Object obj) {
        if (obj instanceof GroupStatusEvent) {
            GroupStatusEvent statusEvent = (GroupStatusEvent) obj;
            // type 0: group removed, type 2: group info changed
            if (statusEvent.getType() == 0) {
                if (this.listener == null || statusEvent.getGroupId() != this.groupId) {
                    return;
                }
                this.listener.onGroupRemoved(statusEvent.getGroupId());
                return;
            }
            // Status types other than 0 and 2 reach the return below and are ignored.
            if (statusEvent.getType() == 2) {
                if (this.listener == null || statusEvent.getGroupId() != this.groupId) {
                    return;
                }
                this.listener.onGroupInfoUpdate(this.groupId);
                return;
            }
            return;
        }
        if (obj instanceof GroupDpEvent) {
            GroupDpEvent dpEvent = (GroupDpEvent) obj;
            if (this.listener == null || dpEvent == null || dpEvent.getGroupId() != this.groupId) {
                return;
            }
            // The cached group decides the payload form. A standard group gets dp codes through
            // onDpCodeUpdate, while a missing cache entry or a non-standard group gets raw dps
            // through onDpUpdate.
            GroupRespBean groupRespBean = GroupCache.getInstance().getGroupRespBean(this.groupId);
            if (groupRespBean == null || !groupRespBean.isStandard()) {
                this.listener.onDpUpdate(dpEvent.getGroupId(), dpEvent.getDps());
            } else {
                this.listener.onDpCodeUpdate(dpEvent.getGroupId(), dpEvent.getDpCodes());
            }
        }
    }
}
