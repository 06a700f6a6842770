/*
 * Watches one device id and turns event-bus events and MQTT pushes into calls on an IDevListener
 * that the caller sets. The constructor registers with the event bus. When the device plugin
 * supplies a list manager, it also registers two MQTT listeners, one for mesh online status and
 * one for sub-device DPs. Handlers look up beans in DeviceManager and match events by device id,
 * parent id or mesh node id. They then report through notifyStatusChanged, which sends the bean's
 * current online flag, or notifyDpUpdate, which drops empty DP strings.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.event.DevUpdateEvent;
import com.tuya.smart.interior.event.DeviceDpsUpdateEvent;
import com.tuya.smart.interior.event.DeviceOnlineStatusEvent;
import com.tuya.smart.interior.event.DeviceUpdateEvent;
import com.tuya.smart.interior.event.DpUpdateEvent;
import com.tuya.smart.interior.event.MeshRelationUpdateEvent;
import com.tuya.smart.interior.event.SubDeviceRelationUpdateEvent;
import com.tuya.smart.interior.event.ZigbeeSubDevDpUpdateEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceIdEvent;
import unnamed.WifiDpsEventModel;
import unnamed.BLELinkEventModel;
import unnamed.DeviceStatusEvent;
import unnamed.MeshOnlineStatusBean;
import unnamed.MeshTopologyEvent;
import unnamed.SubDeviceChangeEvent;
import unnamed.SubDeviceRelationEvent;
import unnamed.ZigbeeSubDevDpEvent;

/**
 * Forwards device events and MQTT updates for a single BLE device to its listener.
 */
public final class BleDeviceMonitor implements NetWorkStatusEvent, DevUpdateEvent, DeviceDpsUpdateEvent,
        DeviceOnlineStatusEvent, DeviceUpdateEvent, DpUpdateEvent, MeshRelationUpdateEvent,
        SubDeviceRelationUpdateEvent, ZigbeeSubDevDpUpdateEvent {

    /**
     * Set from outside; every call site checks it for null, so events that arrive before it is
     * assigned are dropped.
     */
    public IDevListener devListener;

    public String devId;

    /**
     * Used only in log messages.
     */
    public String deviceName = "";

    /**
     * Stays null if the device plugin service is missing, and then neither MQTT listener is
     * registered.
     */
    public ITuyaDeviceListManager deviceListManager;

    public BleDeviceMonitor(String devId) {
        this.devId = devId;
        TuyaSdk.getEventBus().register(this);
        ITuyaDevicePlugin manager = PluginManager.service(ITuyaDevicePlugin.class);
        if (manager != null) {
            deviceListManager = manager.getTuyaSmartDeviceInstance();
        }

        if (deviceListManager != null) {

            // The two listener fields are instance initializers, which run before the constructor
            // body, so they are already set when registered here.
            deviceListManager.registerDeviceMqttListener(MeshOnlineStatusBean.class, meshStatusMqttListener);
            deviceListManager.registerDeviceMqttListener(ZigbeeSubDevDpEvent.class, dpsMqttListener);
        }

    }

    /**
     * Reads the parent id from DeviceManager at each call, so a parent change is seen without
     * rebuilding the monitor; returns an empty string when the device is not known.
     */
    public final String getParentId() {
        DeviceBean deviceBean = DeviceManager.getInstance().getDev(devId);
        return deviceBean != null ? deviceBean.getParentDevId() : "";
    }

    /**
     * An update of the parent device refreshes this device's online status.
     */
    @Override
    public void onEventMainThread(final DeviceIdEvent event) {
        // The event's id is compared with this device's parent id, not its own, so only updates of
        // the parent lead to a status report here.
        if (TextUtils.equals(event.getDevId(), getParentId())) {
            L.d("TuyaBleMonitor", "DevUpdateEventModel() called with: event = [" + event.subDevId + "], devId = " + event.getDevId() + ",name = " + deviceName + ",listener = " + devListener);
            notifyStatusChanged();
        }
    }

    /**
     * Notifies a status change when this device's node id is among the updated mesh nodes.
     */
    @Override
    public void onEventMainThread(final MeshTopologyEvent event) {
        L.d("TuyaBleMonitor", "MeshRelationUpdateEventModel event = [" + event.getMeshId() + "]");
        DeviceBean devBean = DeviceManager.getInstance().getDev(devId);
        if (devBean == null) {
            return;
        }
        // Node ids arrive as one comma-separated string, e.g. "01,0a" gives "01" and "0a". The
        // match is exact, so a space after a comma would keep an id from matching.
        String[] ids = event.getNodeIds().split(",");
        for (String id : ids) {
            if (TextUtils.equals(id, devBean.getNodeId())) {
                L.d("TuyaBleMonitor", devId + " ble dev " + id + "updated");
                notifyStatusChanged();
                // Stops at the first match, so the listener is notified at most once per event.
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(final SubDeviceChangeEvent event) {
        L.d("TuyaBleMonitor", "DeviceUpdateEventModel event = [" + event.getSubDevId() + "], mode = " + event.getAction());
        if (TextUtils.equals(event.getSubDevId(), devId) && devListener != null) {
            // Action 1 means removal: the listener is told first, then the BLE plugin removes its
            // local copy through a callback that ignores the result. Action 2 reports an info
            // update; any other action is ignored.
            if (event.getAction() == 1) {
                devListener.onRemoved(devId);
                ITuyaBlePlugin blePlugin = PluginManager.service(ITuyaBlePlugin.class);
                if (null != blePlugin) {
                    blePlugin.getTuyaBleManager().removeDeviceLocal(devId, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
            } else if (event.getAction() == 2) {
                devListener.onDevInfoUpdate(devId);
            }
        }
    }

    /**
     * Forwards DP updates reported for this device through its parent device.
     */
    @Override
    public void onEventMainThread(final ZigbeeSubDevDpEvent model) {
        L.d("TuyaBleMonitor", "ZigbeeSubDevDpUpdateEventModel: bean " + model.getGwId() + ", dps = " + model.getDps() + ", devId = " + model.getSubDevId() + ", name = " + deviceName + ", mIDevListener = " + devListener);
        // The gateway must be a known device and be this device's parent, and the sub-device id
        // must be this device's id, before DPs are forwarded.
        DeviceBean deviceBean = DeviceManager.getInstance().getDev(model.getGwId());
        if (deviceBean != null && TextUtils.equals(getParentId(), deviceBean.getDevId())) {
            if (TextUtils.equals(model.getSubDevId(), devId)) {
                notifyDpUpdate(model.getDps());
            }
        }
    }

    @Override
    public void onEvent(WifiDpsEventModel model) {
        // Matched on the device's own id only, with no parent check.
        if (TextUtils.equals(model.getDevId(), devId)) {
            notifyDpUpdate(model.getDps());
        }
    }

    @Override
    public void onEvent(BLELinkEventModel model) {
        if (TextUtils.equals(model.getDevId(), devId)) {
            notifyStatusChanged();
        }
    }

    /**
     * Reports the online flag stored in DeviceManager's bean at call time, not a value carried by
     * the event; nothing is sent if the bean is missing.
     */
    public final void notifyStatusChanged() {
        DeviceBean devBean = DeviceManager.getInstance().getDev(devId);
        if (devBean != null && null != devListener) {
            devListener.onStatusChanged(devId, devBean.getIsOnline());
        }
    }

    @Override
    public void onEvent(NetWorkStatusEventModel model) {
        // Sent for every network change, whatever the device; the availability comes from the
        // event.
        if (null != devListener) {
            devListener.onNetworkStatusChanged(devId, model.isAvailable());
        }
    }

    @Override
    public void onEventMainThread(final DeviceStatusEvent model) {
        L.d("TuyaBleMonitor", "DpUpdateEventModel event = [" + model.getDevId() + "] , = " + model.getDps());
        DeviceBean devBean = DeviceManager.getInstance().getDev(devId);
        // DPs from this event reach the listener only for a virtual device; other DP updates come
        // in through the other handlers in this class.
        if (TextUtils.equals(model.getDevId(), devId) && devBean != null && devBean.isVirtual()) {
            notifyDpUpdate(model.getDps());
        }
    }

    public void notifyDpUpdate(String dps) {
        L.i("TuyaBleMonitor", "onDpUpdate() called with: dps = [" + dps + "], name = " + deviceName + ", mIDevListener = " + devListener);
        // Drops null, empty strings and the exact text "{}", so the listener gets only updates
        // with content; a string such as "{ }" still passes.
        if (null == devListener || TextUtils.isEmpty(dps) || TextUtils.equals(dps, "{}")) {
            return;
        }
        devListener.onDpUpdate(devId, dps);
    }


    @Override
    public void onEventMainThread(final SubDeviceRelationEvent model) {
        L.d("TuyaBleMonitor", "SubDeviceRelationUpdateEventModel event " +
                "meshId = " + model.getMeshId() + ", devId = " + model.getDevId() + ",type = " + model.getType());
        // Only the device id decides; mesh id and type are logged but do not affect the result.
        if (TextUtils.equals(model.getDevId(), devId)) {
            notifyStatusChanged();
        }
    }

    /**
     * Applies the same checks as the ZigbeeSubDevDpEvent handler above to payloads pushed over
     * MQTT: a known gateway that is this device's parent, then a matching sub-device id.
     */
    public IDeviceMqttProtocolListener<ZigbeeSubDevDpEvent> dpsMqttListener = new IDeviceMqttProtocolListener<ZigbeeSubDevDpEvent>() {
        @Override
        public void onResult(ZigbeeSubDevDpEvent dpsMqttBean) {
            L.d("TuyaBleMonitor", "on_MQ_4_Result: bean " + dpsMqttBean.getGwId() + ", dps = " + dpsMqttBean.getDps() + ", devId = " + dpsMqttBean.getSubDevId());
            DeviceBean subbean = DeviceManager.getInstance().getDev(dpsMqttBean.getGwId());
            if (subbean == null) {
                return;
            }
            if (TextUtils.equals(getParentId(), subbean.getDevId())) {
                if (TextUtils.equals(dpsMqttBean.getSubDevId(), devId)) {
                    notifyDpUpdate(dpsMqttBean.getDps());
                }
            }
        }
    };

    /**
     * Mesh online/offline status pushed over MQTT.
     */
    public IDeviceMqttProtocolListener<MeshOnlineStatusBean> meshStatusMqttListener = new IDeviceMqttProtocolListener<MeshOnlineStatusBean>() {
        @Override
        public void onResult(MeshOnlineStatusBean meshOnlineStatusUpdateBean) {
            // Notify a status change when this device's node is among the online or offline nodes
            L.d("TuyaBleMonitor", "MQ_25_MeshOnlineStatusUpdateBean: bean online = " + meshOnlineStatusUpdateBean.getOnline() +
                    ",offline = " + meshOnlineStatusUpdateBean.getOffline() + ", meshId = " + meshOnlineStatusUpdateBean.getMeshId() + ", devId = " + meshOnlineStatusUpdateBean.getDevId());
            // Both this device and the mesh, looked up by the payload's mesh id, must be known,
            // and the mesh must be this device's parent.
            DeviceBean deviceBean = DeviceManager.getInstance().getDev(devId);
            if (deviceBean == null) {
                return;
            }
            DeviceBean subbean = DeviceManager.getInstance().getDev(meshOnlineStatusUpdateBean.getMeshId());
            if (subbean == null) {
                return;
            }
            if (TextUtils.equals(getParentId(), subbean.getDevId())) {
                // Offline and online ids are merged because both lists go through the same check,
                // and either list may be null and is then skipped. The flag reported comes from
                // DeviceManager, not from which list held the node. For example, node "05" in the
                // offline list triggers a report of whatever getIsOnline returns.
                List<String> allMeshIds = new ArrayList<>();
                if (meshOnlineStatusUpdateBean.getOffline() != null) {
                    allMeshIds.addAll(meshOnlineStatusUpdateBean.getOffline());
                }
                if (meshOnlineStatusUpdateBean.getOnline() != null) {
                    allMeshIds.addAll(meshOnlineStatusUpdateBean.getOnline());
                }
                for (String id : allMeshIds) {
                    if (TextUtils.equals(deviceBean.getNodeId(), id)) {
                        notifyStatusChanged();
                        // Returns on the first match, so one payload notifies at most once.
                        return;
                    }
                }
            }

        }

    };
}
