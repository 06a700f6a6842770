/*
 * Fans out event-bus events for one mesh network to registered IMeshDevListener callbacks.
 * getInstance caches one notifier per mesh id, and construction registers it on the SDK event bus,
 * so its handlers receive events from then on. Most handlers first decide whether an event belongs
 * to this mesh, either by direct id match or through a device's parent or mesh id looked up in the
 * device plugin. They then call a notify method that iterates the listener list under its own
 * lock. Some handlers also rewrite sub-device topology in the plugin's cached device responses
 * before notifying.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.BlueMeshBatchReportBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.event.DevUpdateEvent;
import com.tuya.smart.interior.event.DeviceUpdateEvent;
import com.tuya.smart.interior.event.DpUpdateEvent;
import com.tuya.smart.interior.event.ZigbeeSubDevDpUpdateEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BleGattOpCode;
import unnamed.DeviceIdEvent;
import unnamed.SubDeviceChangeEvent;
import unnamed.DeviceStatusEvent;
import unnamed.MeshTopologyEvent;
import unnamed.ZigbeeDpUpdateEvent;

public final class MeshDeviceNotifier implements NetWorkStatusEvent,
        DevUpdateEvent, DeviceUpdateEvent, DpUpdateEvent, ZigbeeSubDevDpUpdateEvent {
    /**
     * Mesh id this notifier serves; most handlers compare incoming event ids against it.
     */
    public String meshId;
    /**
     * Each notify method iterates this list inside synchronized(listeners) and skips null entries.
     */
    public List<IMeshDevListener> listeners = new ArrayList<>();
    /**
     * getInstance only adds entries here, and the plain HashMap has no locking of its own.
     */
    public static Map<String, MeshDeviceNotifier> INSTANCES = new HashMap<>();


    /**
     * A second call with the same id returns the same object, so each mesh id is registered on the
     * event bus once through this path.
     */
    public static MeshDeviceNotifier getInstance(String uid) {
        if (INSTANCES.containsKey(uid)) {
            return INSTANCES.get(uid);
        }

        MeshDeviceNotifier notifier = new MeshDeviceNotifier(uid);
        INSTANCES.put(uid, notifier);

        return notifier;
    }

    public MeshDeviceNotifier(String meshId) {
        this.meshId = meshId;
        // From here on the on-event methods receive bus events; constructing directly instead of
        // through getInstance gives a second registered notifier for the same mesh.
        TuyaSdk.getEventBus().register(this);
    }

    public void notifyRemoved(String result) {
        synchronized (listeners) {
            for (IMeshDevListener listener : listeners) {
                if (listener != null) {
                    listener.onRemoved(result);
                }
            }
        }
    }

    public void onEvent(DeviceListBundle bundle) {
        // ids are forwarded as the online list and extraIds as the offline list, with an empty
        // source, so no cloud status is cached.
        if (TextUtils.equals(meshId, bundle.name)) {
            notifyStatusChanged(bundle.ids, bundle.extraIds, "");
        }
    }

    public void onEventMainThread(BlueMeshBatchResult blueMeshBatchResult) {
        // Each report in a batch for this mesh becomes one non-silent dp update keyed by its cid,
        // with its dps serialised to a JSON string. A null report list sends nothing.
        if (TextUtils.equals(blueMeshBatchResult.groupName, meshId)) {
            List<BlueMeshBatchReportBean> reports = blueMeshBatchResult.reports;
            if (reports != null) {
                for (BlueMeshBatchReportBean reportBean : reports) {
                    notifyDpUpdate(reportBean.getCid(), JSONObject.toJSONString(reportBean.getDps()), false);
                }
            }
        }
    }

    public final void notifyDevInfoUpdate(String devId) {
        synchronized (listeners) {
            for (IMeshDevListener listener : listeners) {
                if (listener != null) {
                    listener.onDevInfoUpdate(devId);
                }
            }
        }
    }

    public void onEventMainThread(EnabledFlag enabledFlag) {
        // Network reachability is read fresh from the application context, while the flag's
        // enabled field stands in as the server-connected argument.
        updateNetworkStatus(NetworkUtil.isNetworkAvailable(TuyaSdk.getApplication()), enabledFlag.enabled);
    }

    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {
        boolean available = netWorkStatusEventModel.isAvailable();
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        // Without the device plugin, the server is treated as not connected.
        updateNetworkStatus(available, plugin != null && plugin.getServerInstance().isServerConnect());

    }

    public final void updateNetworkStatus(boolean isNetworkAvailable, boolean isServerConnect) {
        // Reports offline only when there is no cached mesh bean for this id and either the
        // network or the server is down. For example, network up and server down gives true if a
        // bean is present and false if it is absent.
        if (MeshDataHolder.SingletonHolder.INSTANCE.getBlueMeshBean(meshId) == null && (!isNetworkAvailable || !isServerConnect)) {
            notifyNetworkStatus(false);
        } else {
            notifyNetworkStatus(true);
        }
    }

    @Override
    public void onEventMainThread(DeviceIdEvent event) {
        final ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin == null) {
            return;
        }
        DeviceBean deviceBean = plugin.getDataInstance().getDeviceBean(event.getDevId()) ;
        // Devices passing isBleMeshWifi that belong to this mesh by communication id or mesh id
        // report their cloud online state as a one-node status change. The event's devId is passed
        // as source, so the status cache is updated too.
        boolean isUpdate = deviceBean != null && deviceBean.isBleMeshWifi() && (TextUtils.equals(deviceBean.getCommunicationId(), meshId) || TextUtils.equals(deviceBean.getMeshId(), meshId));
        if (isUpdate) {
            List<String> onlineList = new ArrayList<>(), offlineList = new ArrayList<>();
            if (deviceBean.isCloudOnline()) {
                onlineList.add(deviceBean.getNodeId());
            } else {
                offlineList.add(deviceBean.getNodeId());
            }
            notifyStatusChanged(onlineList, offlineList, event.getDevId());
        } else {
            // Plain BLE mesh devices of this mesh that are not locally online have their stored
            // dps re-sent as a non-silent dp update; locally online ones produce nothing here.
            if (deviceBean != null && deviceBean.isBleMesh() && (TextUtils.equals(deviceBean.getCommunicationId(), meshId) ||  TextUtils.equals(deviceBean.getMeshId(), meshId))) {
                if (!deviceBean.getIsLocalOnline()) {
                    notifyDpUpdate(deviceBean.getNodeId(), JSONObject.toJSONString(deviceBean.getDps()), false);
                }
            }
        }
    }

    public void onEvent(NamedBytes event) {
        if (!TextUtils.equals(meshId, event.name)) {
            return;
        }

        byte[] bytes = event.data;
        // A frame needs 15 bytes: node address in bytes 0-1, opcode in byte 2, vendor tag in 3-4
        // and a 10-byte payload in 5-14. Shorter or null frames are dropped before any listener
        // sees them.
        if (bytes == null || bytes.length < 15) {
            return;
        }
        String networkId = meshId;
        // The node address is little-endian, so bytes 0x05,0x01 give 0x0105 and nodeId "105". %02x
        // pads only to two digits.
        int nodeAddress = ((bytes[1] & 0xFF) << 8) + (bytes[0] & 0xFF);
        String nodeId = String.format("%02x", nodeAddress);
        // The vendor tag is big-endian and padded to four hex digits, so bytes 0x00,0x0A give
        // "000a".
        String vendortag = String.format("%04x", ((bytes[3] & 0xFF) << 8) + (bytes[4] & 0xFF));

        byte[] outerPayload = new byte[10];
        // Only bytes 5-14 go to the opcode handlers; trailing bytes reach listeners only through
        // the raw frame.
        System.arraycopy(bytes, 5, outerPayload, 0, 10);

        byte opcode = (byte) (bytes[2] & 0xFF);
        // Two opcodes go to a cipher chosen by the vendor tag, one goes to mesh status handling
        // with the numeric address, and one to a two-byte event. Any other opcode is forwarded raw
        // only.
        if (opcode == BleGattOpCode.BLE_GATT_OP_CTRL_DB.getValue() || opcode == BleGattOpCode.BLE_GATT_OP_CTRL_EB.getValue()) {
            TuyaCipher cipher = TuyaCommonUtils.createCipherForSuffix(vendortag);
            cipher.dispatch(networkId, opcode, outerPayload, nodeId);
        } else if (opcode == BleGattOpCode.BLE_GATT_OP_CTRL_D4.getValue()) {
            TuyaCommonUtils.handleMeshStatus(outerPayload, nodeAddress);
        } else if (opcode == BleGattOpCode.BLE_GATT_OP_CTRL_E1.getValue()) {
            TuyaCommonUtils.postTwoByteEvent(outerPayload);
        }

        // Every accepted frame, whatever its opcode, is also handed unchanged to listeners after
        // the opcode handler has run.
        synchronized (listeners) {
            for (IMeshDevListener listener : listeners) {
                if (listener != null) {
                    listener.onRawDataUpdate(bytes);
                }
            }
        }
    }


    /**
     * dps arrives already serialised as a JSON string, and isSilent is passed through unchanged.
     */
    public final void notifyDpUpdate(String devId, String dps, boolean isSilent) {
        synchronized (listeners) {
            for (IMeshDevListener listener : listeners) {
                if (listener != null) {
                    listener.onDpUpdate(devId, dps, isSilent);
                }
            }
        }
    }


    public final void notifyNetworkStatus(boolean isOnline) {
        synchronized (listeners) {
            for (IMeshDevListener listener : listeners) {
                if (listener != null) {
                    // Each listener receives this notifier's mesh id alongside the online flag.
                    listener.onNetworkStatusChanged(meshId, isOnline);
                }
            }
        }
    }

    public final void notifyStatusChanged(List<String> online, List<String> offline, String source) {
        // Cloud status is cached per node only when a source device id is given; an empty or null
        // source just notifies. Null lists are skipped in the cache loops but handed to listeners
        // as they are.
        if (!TextUtils.isEmpty(source)) {
            if (online != null) {
                for (String node : online) {
                    MeshSubDevStatusCache.SingletonHolder.INSTANCE.setCloudStatus(meshId, source, node, true);
                }
            }
            if (offline != null) {
                for (String node : offline) {
                    MeshSubDevStatusCache.SingletonHolder.INSTANCE.setCloudStatus(meshId, source, node, false);
                }
            }
        }
        synchronized (listeners) {
            for (IMeshDevListener listener : listeners) {
                if (listener != null) {
                    listener.onStatusChanged(online, offline, source);
                }
            }
        }
    }

    public void onEventMainThread(ConfigInfo info) {
        // Ownership rule used by several handlers: if title names a known device, the event is
        // this mesh's when that device's parent is this mesh; otherwise title itself must equal
        // the mesh id.
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class) != null ? PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(info.title) : null;
        if (deviceBean != null) {
            if (TextUtils.equals(meshId, deviceBean.getParentId())) {
                // tags becomes the online list, items the offline list and code the source.
                notifyStatusChanged(info.tags, info.items, info.code);
            }
        } else {
            if (TextUtils.equals(meshId, info.title)) {
                notifyStatusChanged(info.tags, info.items, info.code);
            }
        }
    }

    @Override
    public void onEventMainThread(SubDeviceChangeEvent event) {
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class) != null ? PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(event.getDevId()) : null;
        // Action 1 is forwarded as a removal and action 2 as an info update of the sub-device id;
        // other actions notify nothing.
        if (deviceBean != null) {
            if (TextUtils.equals(meshId, deviceBean.getParentId())) {
                if (event.getAction() == 1) {
                    notifyRemoved(event.getSubDevId());
                } else if (event.getAction() == 2) {
                    notifyDevInfoUpdate(event.getSubDevId());
                }
            }
        } else {
            if (TextUtils.equals(meshId, event.getDevId())) {
                if (event.getAction() == 1) {
                    notifyRemoved(event.getSubDevId());
                } else if (event.getAction() == 2) {
                    notifyDevInfoUpdate(event.getSubDevId());
                }
            } else if (TextUtils.isEmpty(event.getDevId()) && !TextUtils.isEmpty(event.getSubDevId())) {
                DeviceBean device = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(event.getSubDevId());
                if (device != null && TextUtils.equals(device.getMeshId(), meshId)) {
                    if (event.getAction() == 1) {
                        notifyRemoved(event.getSubDevId());
                    } else if (event.getAction() == 2) {
                        notifyDevInfoUpdate(event.getSubDevId());
                    }
                }
            }
        }

        // This runs after the removal notice above. When the gateway id is the mesh id itself and
        // action is 1, each cached device response whose mesh id equals the removed sub-device id
        // is moved back under this mesh. Its parent is cleared and its communication node emptied,
        // and its node id is reported online with no source.
        if (TextUtils.equals(event.getDevId(), meshId)) {
            //sub remove
            if (event.getAction() == 1) {
                List<String> ids = new ArrayList<>();
                for (DeviceRespBean devRespBean : PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDevRespBeanList()) {
                    if (TextUtils.equals(devRespBean.getMeshId(), event.getSubDevId())) {
                        devRespBean.getDeviceTopo().setMeshId(meshId);
                        devRespBean.getDeviceTopo().setParentDevId(null);
                        devRespBean.getCommunication().setCommunicationNode("");
                        ids.add(devRespBean.getNodeId());
                    }
                }
                if (ids.size() > 0) {
                    notifyStatusChanged(ids, null, "");
                }
            } else if (event.getAction() == 2) {
            }
        }
    }

    /**
     * Devices already in this mesh whose node id is listed get deviceBean's id as parent and
     * communication node, or have both cleared when deviceBean is null, and are reported online.
     * Parentless devices outside this mesh whose uuid is listed take that uuid as node id and the
     * meshId argument as parent and communication node, without being reported. The break limits
     * each device to one matching node.
     */
    public final void updateSubDeviceTopology(DeviceBean deviceBean, String meshId, String[] nodes) {
        List<DeviceRespBean> deviceRespBeanList = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDevRespBeanList();
        String parentDeviceId = meshId;
        List<String> ids = new ArrayList<>();
        for (DeviceRespBean devRespBean : deviceRespBeanList) {
            DeviceBean bean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(devRespBean.getDevId()) ;
            if (bean == null) {
                continue;
            }
            if (TextUtils.equals(bean.getMeshId(), this.meshId)) {
                for (String s : nodes) {
                    if (TextUtils.equals(devRespBean.getNodeId(), s)) {
                        if (deviceBean != null) {
                            devRespBean.getDeviceTopo().setParentDevId(deviceBean.getDevId());
                            devRespBean.getCommunication().setCommunicationNode(deviceBean.getDevId());
                            devRespBean.getDeviceTopo().setMeshId(this.meshId);
                        } else {
                            devRespBean.getDeviceTopo().setParentDevId(null);
                            devRespBean.getCommunication().setCommunicationNode("");
                            devRespBean.getDeviceTopo().setMeshId(this.meshId);
                        }
                        ids.add(s);
                        break;
                    }
                }
            } else {
                if (TextUtils.isEmpty(devRespBean.getDeviceTopo().getParentDevId())) {
                    for (String s : nodes) {
                        if (TextUtils.equals(devRespBean.getUuid(), s)) {
                            devRespBean.getDeviceTopo().setNodeId(s);
                            devRespBean.getDeviceTopo().setParentDevId(parentDeviceId);
                            devRespBean.getCommunication().setCommunicationNode(parentDeviceId);
                            break;
                        }
                    }
                }
            }

        }
        // Only nodes already in this mesh are reported; if no listed node matches, nothing is
        // sent.
        if (ids.size() > 0) {
            notifyStatusChanged(ids, null, "");
        }
    }

    public void onEventMainThread(DeviceDpEvent event) {
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class) != null ? PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(event.devId) : null;
        if (deviceBean != null) {
            if (TextUtils.equals(meshId, deviceBean.getParentId())) {
                // Code -2 marks the update silent.
                notifyDpUpdate(event.nodeId, event.dps, event.code == -2);
            }
        } else {
            if (TextUtils.equals(meshId, event.devId)) {
                // For an event addressed to the mesh itself, a silent update is also posted as a
                // temporary event for the sub-device found by node id, before listeners are
                // notified.
                if (event.code == -2) {
                    DeviceBean bean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getSubDeviceBeanByNodeId(meshId, event.nodeId);
                    if (bean != null) {
                        TuyaCommonUtils.postTemporaryEvent(bean.getDevId(), event.dps, false);
                    }
                }
                notifyDpUpdate(event.nodeId, event.dps, event.code == -2);
            }
        }
    }


    @Override
    public void onEventMainThread(ZigbeeDpUpdateEvent event) {
        // Same ownership rule and -2 silent rule as the dp event above, but no temporary event is
        // posted.
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class) != null ? PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(event.getDevId()) : null;
        if (deviceBean != null) {
            if (TextUtils.equals(meshId, deviceBean.getParentId())) {
                notifyDpUpdate(event.getNodeId(), event.getDps(), event.getCode() == -2);
            }
        } else {
            if (TextUtils.equals(meshId, event.getDevId())) {
                notifyDpUpdate(event.getNodeId(), event.getDps(), event.getCode() == -2);
            }
        }
    }

    public void onEventMainThread(DeviceKeyInfo deviceKeyInfo) {
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class) != null ? PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(deviceKeyInfo.accountName) : null;
        // sessionToken is split on commas into node ids, so "01,02" gives two nodes; accountName
        // is the device or mesh id being checked.
        String[] nodes = deviceKeyInfo.sessionToken.split(",");
        // A gateway whose parent is this mesh gets the listed sub-devices attached to it. An event
        // addressed to the mesh itself detaches them by passing a null deviceBean. Both cases
        // re-publish the raw fields as a MeshTopologyEvent.
        if (deviceBean != null && TextUtils.equals(meshId, deviceBean.getParentId())) {
            updateSubDeviceTopology(deviceBean, deviceKeyInfo.accountName, nodes);

            BaseEventSender.send(new MeshTopologyEvent(deviceKeyInfo.accountName, deviceKeyInfo.sessionToken, deviceKeyInfo.secret));


        } else if (TextUtils.equals(meshId, deviceKeyInfo.accountName)) {
            updateSubDeviceTopology(null, deviceKeyInfo.accountName, nodes);

            BaseEventSender.send(new MeshTopologyEvent(deviceKeyInfo.accountName, deviceKeyInfo.sessionToken, deviceKeyInfo.secret));
        }
    }

    @Override
    public void onEventMainThread(DeviceStatusEvent deviceStatusEvent) {
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class) != null ? PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(deviceStatusEvent.getDevId()) : null;
        // Here ownership is tested by the device's own mesh id rather than its parent, and the
        // update is keyed by that device's node id.
        if (deviceBean != null && TextUtils.equals(deviceBean.getMeshId(), meshId)) {
            // The silent flag is passed through from the event's isSilent value.
            notifyDpUpdate(deviceBean.getNodeId(), deviceStatusEvent.getDps(), deviceStatusEvent.isSilent());
        }
    }
}
