/*
 * Handles notifications from a BLE mesh connection and the connect result that precedes them. Each
 * incoming frame is parsed on TuyaExecutor. A frame of at least 20 bytes carries an opcode at
 * offset 7, a two-byte suffix at offsets 8–9, a little-endian source address at offsets 3–4, and
 * ten payload bytes from offset 10. One opcode carries node online/offline entries, which update
 * MeshLocalStatusCache and post sub-device, timer and scene events. The other opcodes are passed
 * to cipher or status helpers. onSuccess and onFailure use the shared CacheStore session to record
 * the mesh or to drop the connection.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BleGattOpCode;

public class BlueMeshNotifyListener implements BleNotifySubscription.NotifyCallback {

    /**
     * Shared connection state: the session with its mesh id and MAC, the handler, the observer and
     * the BLE API used for disconnect.
     */
    public final CacheStore client;
    public final SearchDeviceBean searchDeviceBean;

    public BlueMeshNotifyListener(CacheStore client, SearchDeviceBean deviceBean) {

        this.client = client;
        this.searchDeviceBean = deviceBean;
    }

    @Override
    public void onData(byte[] data) {
        // The Runnable reads the captured data array directly, so the caller must not reuse that
        // buffer after onData returns.
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                CacheStore client = BlueMeshNotifyListener.this.client;
                byte[] value = data;
                searchDeviceBean.getVendorId();
                // With a null store, throw null raises a NullPointerException inside the task.
                if (client == null) {
                    throw null;
                }
                L.d("TuyaBlueMeshConnectImpl", "onCommandNotify");
                // Frames shorter than 20 bytes are dropped silently, because the fixed offsets
                // below reach byte 19.
                if (value != null && value.length >= 20) {
                    byte opcode = (byte) (value[7] & 0xff);
                    // Suffix example: value[8]=0x12 and value[9]=0x34 give "1234".
                    String suffix = String.format("%04x", value[8] << 8 & 0xff00 | value[9] & 0xff);
                    byte[] realData = new byte[10];
                    // Copies bytes 10..19 into the ten-byte payload.
                    System.arraycopy(value, 10, realData, 0, realData.length);
                    L.d("TuyaBlueMeshConnectImpl", "pcc:" + suffix + "  opcode: " + HexUtil.bytesToHexString(new byte[]{opcode}) + " params: " + TuyaCommonUtils.bytesToHexJoined(realData, ":"));
                    String meshId = client.session.getMeshId();
                    // Little-endian: value[3]=0x05 and value[4]=0x01 give 0x0105, and
                    // hexSourceAddress becomes "105".
                    int sourceAddress = value[3] & 0xFF | (value[4] << 8 & 0xFF00);
                    String hexSourceAddress = String.format("%02x", sourceAddress);
                    if (opcode == BleGattOpCode.BLE_GATT_OP_CTRL_DC.getValue()) {
                        TuyaCommonUtils.createCipherForSuffix(suffix);
                        int index = 0;
                        ArrayList<MeshNodeStatus.DpsValue> valueList = new ArrayList<>();
                        // each node entry takes four bytes: address, dps, state, reserved
                        while (true) {
                            // The guard index + 4 < 10 only admits index 0 and 4, so at most two
                            // entries are read from the ten payload bytes.
                            if (index + 4 < 10) {
                                int i0 = index + 1;
                                byte mState_pid = realData[index];
                                int i1 = i0 + 1;
                                byte mState_did = realData[i0];
                                int j_high = i1 + 1;
                                int mState_high = realData[i1] & 0xff;
                                int i2 = j_high + 1;
                                byte mState_address = realData[j_high];
                                // The first byte of each entry is the node address, read unsigned
                                // (0..255).
                                int meshAddr = mState_pid & 0xff;
                                L.d("TuyaMeshParse", "meshAddress: " + meshAddr);
                                // Parsing stops at a zero address, or at an address of 255 whose
                                // third byte is also 255; entries after such a terminator are
                                // never read.
                                if (meshAddr != 0 && (meshAddr != 255 || mState_high != 255)) {
                                    MeshNodeStatus.DpsValue dpsValue = new MeshNodeStatus.DpsValue(mState_did, mState_high, meshAddr);
                                    valueList.add(dpsValue);
                                    // Advances by four, so the fourth byte of the entry is
                                    // skipped.
                                    index = i2;
                                } else {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // Used below to map each node id back to the sub-device bean stored for
                        // this mesh.
                        BlueMeshPresenter presenter = new BlueMeshPresenter(meshId);
                        ArrayList<String> online_devId = new ArrayList<>();
                        ArrayList<String> offline_devId = new ArrayList<>();
                        ArrayList<String> offline_nodeId = new ArrayList<>();
                        ArrayList<String> online_nodeId = new ArrayList<>();
                        // Here every parsed entry is split by dpsId, zero meaning offline, whether
                        // or not a sub-device bean is known for it.
                        for (MeshNodeStatus.DpsValue nodeId : valueList) {
                            String nodeIdString = nodeId.hexValue;
                            if (nodeId.dpsId == 0) {
                                offline_nodeId.add(nodeIdString);
                            } else {
                                online_nodeId.add(nodeIdString);
                            }
                        }

                        // Online nodes are reported first, then offline ones, both for the same
                        // mesh.
                        TuyaCommonUtils.notifySubDevices(online_nodeId, meshId, true);
                        TuyaCommonUtils.notifySubDevices(offline_nodeId, meshId, false);

                        for (MeshNodeStatus.DpsValue nodeId : valueList) {
                            String nodeId_String = nodeId.hexValue;
                            DeviceBean meshSubDevBeanByNodeId = presenter.getMeshSubDevBeanByNodeId(nodeId_String);
                            // Nodes with no known sub-device are left out of the local cache
                            // update, the JSON event and the scene event.
                            if (meshSubDevBeanByNodeId == null) {
                                continue;
                            }
                            if (nodeId.dpsId == 0) {
                                // The cache is only touched when the flag changes; already-offline
                                // nodes are left alone.
                                if (meshSubDevBeanByNodeId.getIsLocalOnline()) {
                                    MeshLocalStatusCache.INSTANCE.markOffline(meshId, nodeId_String);
                                }
                                L.d("TuyaMeshParse", "offline: " + nodeId_String);
                                offline_devId.add(nodeId_String);
                            } else {
                                if (!meshSubDevBeanByNodeId.getIsLocalOnline()) {
                                    // Online flags are keyed by mesh id concatenated with the node
                                    // hex id.
                                    MeshLocalStatusCache.INSTANCE.onlineFlags.put(meshId + nodeId_String, Boolean.TRUE);
                                }
                                L.d("TuyaMeshParse", "online: " + nodeId_String);
                                online_devId.add(nodeId_String);
                            }

                            // The cipher for the JSON is chosen by the sub-device's category, not
                            // by the frame suffix.
                            String sourceVendorId = TuyaCommonUtils.getMeshVendorId(meshSubDevBeanByNodeId.getCategory());
                            Cipher cipherSource = TuyaCommonUtils.createCipherForSuffix(sourceVendorId);
                            String json = cipherSource.buildSubDeviceJson(meshId, nodeId, meshSubDevBeanByNodeId);
                            L.d("TuyaMeshParse", "json: " + json);
                            if (!TextUtils.isEmpty(json)) {
                                // An empty JSON string means nothing is posted for that node.
                                TuyaCommonUtils.postTimerEvent(meshId, nodeId_String, null, -2, json);
                            }
                        }
                        // The scene event is skipped when no parsed node matched a known
                        // sub-device.
                        if (offline_devId.size() <= 0 && online_devId.size() <= 0) {
                            return;
                        }
                        TuyaCommonUtils.postSceneEvent(meshId, online_devId, offline_devId);
                        return;
                    }
                    if (opcode == BleGattOpCode.BLE_GATT_OP_CTRL_DB.getValue()
                            || opcode == BleGattOpCode.BLE_GATT_OP_CTRL_EB.getValue()) {
                        Cipher cipher = TuyaCommonUtils.createCipherForSuffix(suffix);
                        // Both opcodes share one handler; the cipher is built from this frame's
                        // suffix and also gets the hex source address.
                        cipher.handleOpcode(meshId, opcode, realData, hexSourceAddress);
                    } else if (opcode == BleGattOpCode.BLE_GATT_OP_CTRL_D4.getValue()) {
                        // Unlike the branch above, this status handler receives the numeric source
                        // address.
                        TuyaCommonUtils.handleMeshStatus(realData, sourceAddress);
                    } else if (opcode == BleGattOpCode.BLE_GATT_OP_CTRL_E1.getValue()) {
                        // Frames with any other opcode are ignored.
                        TuyaCommonUtils.postTwoByteEvent(realData);
                    }
                }
            }

        });

    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        CacheHolder.Observer2 observer2 = client.observer;
        if (observer2 != null) {
            // The observer is cast to BleResultCallbackStub; any other Observer2 type would throw
            // ClassCastException here.
            BleResultCallbackStub callbackStub = (BleResultCallbackStub) observer2;
            L.d("TuyaBlueMeshClient huohuo", "onError:  errorCode: " + errorCode + " error: " + errorMsg);

        }
        MeshSession session = client.session;
        if (session != null) {
            String mac = session.deviceId;
            // Disconnects by the session's deviceId, used as the MAC; with a null session or an
            // empty id there is nothing to disconnect.
            if (!TextUtils.isEmpty(mac)) {
                client.bleApi.disconnect(mac);
            }
        }
    }

    @Override
    public void onSuccess() {
        CacheStore client = this.client;
        SearchDeviceBean searchDeviceBean = this.searchDeviceBean;
        if (client == null) {
            throw null;
        }
        int address = searchDeviceBean.getMeshAddress();
        ArrayList<String> list = new ArrayList<>();
        // The mesh address is reported in decimal string form, e.g. 261 becomes "261".
        list.add(String.valueOf(address));
        TuyaCommonUtils.notifyMeshAddresses(client.session.getMeshId(), "", list, null);
        // Message 2 is queued at once (zero delay) on the store's handler.
        client.mHandler.sendEmptyMessageDelayed(2, 0L);
        CacheHolder.Observer2 observer2 = client.observer;
        if (observer2 != null) {
            BlueMeshBean session = client.session;
            L.d("TuyaBlueMeshClient huohuo", "onSuccess: " + session.getMeshId());
            String mesh_id = session.getMeshId();

            MeshLocalStatusCache statusCache = MeshLocalStatusCache.INSTANCE;
            ((HashMap) statusCache.meshBeans).put(mesh_id, session);
        }

    }

    @Override
    public void onSuccess2() {

    }
}
