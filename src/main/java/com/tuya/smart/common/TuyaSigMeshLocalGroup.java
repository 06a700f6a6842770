/*
 * Adds and removes a sub-device's subscriptions to a SIG mesh group address by sending a
 * per-device list of configuration commands one at a time. addDevice and configureDevice build the
 * list from the device category and pass it to sendMeshMessages, which sends the command at the
 * given index; GroupStepListener then runs a NodeWriteTask and, when it succeeds, calls
 * sendMeshMessages with the next index until the list is used up. Every path first reads the mesh
 * state from MeshLocalStatusCache under the field devId, which names the mesh, not a sub-device.
 * Any failure along the chain ends it and passes the code and message to the caller's callback.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TuyaSigMeshLocalGroup implements ITuyaBlueMeshGroup {

    /**
     * Presenter built for the mesh id; used here to look up sub-device beans and released in
     * onDestroy.
     */
    public ITuyaBlueMesh blueMesh;
    /**
     * Mesh id, used as the key for both MeshLocalStatusCache and SigMeshSeqCache; methods with a
     * parameter also named devId shadow it with a sub-device id.
     */
    public String devId;
    /**
     * Group address string, encoded by MeshAddressCodec into the group bytes of every subscription
     * command.
     */
    public String groupId;
    /**
     * Passed on unchanged when removeFirstAndRetry builds a group object for another group id.
     */
    public String meshKey;
    public DeviceRegistrar sequencer;

    public TuyaSigMeshLocalGroup(String groupId, String devId, String meshKey) {
        blueMesh = new BlueMeshPresenter(devId);
        this.devId = devId;
        this.groupId = groupId;
        this.meshKey = meshKey;
        this.sequencer = new DeviceRegistrar();
    }

    @Override
    public void onDestroy() {
        if (blueMesh != null) {
            blueMesh.onDestroy();
        }
    }

    @Override
    public void unRegisterGroupListener() {

    }

    @Override
    public void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback) {

        // The mesh counts as offline, error "13006", when it has no cached state or no provisioned
        // node to send through.
        TuyaSigMeshBean bean = MeshLocalStatusCache.INSTANCE.getMeshBean(devId);
        if (bean == null || bean.getProvisionedMeshNode() == null) {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }
        // Sends a request carrying the group address through the provisioned node with the mesh
        // app key; only if it succeeds is a GroupDeviceQueryTask started with the group id and the
        // caller's callback, while request failures go straight to the callback.
        SigMeshQuickConfigRequest sigMeshQuickConfigRequest = new SigMeshQuickConfigRequest();


        byte[] bytesGroup = TuyaCommonUtils.bytesToHexLiteral(MeshAddressCodec.toBytes(groupId));


        sigMeshQuickConfigRequest.prepare(bean.getProvisionedMeshNode().getNodeMac(), bean.getAppkey(), MeshConnectManager.INSTANCE.protocolHandler, MeshConnectManager.INSTANCE.getPrefixBytes(), bytesGroup, new CallbackHolder.CommandCallback() {
            @Override
            public void onSuccess() {
                new GroupDeviceQueryTask(groupId, callback);
            }

            @Override
            public void onFailure(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
        // Stores the connection manager's current sequence number under the mesh id once the
        // request has been handed off; sendMeshMessages does the same after each command.
        SigMeshSeqCache.Holder.INSTANCE.setSigMeshSeq(MeshConnectManager.INSTANCE.sequence, devId);

    }

    @Override
    public void queryGroupStatus(IResultCallback callback) {
        L.e("TuyaSigMeshLocalGroup", "not support queryGroupStatus");
        if (callback != null) {
            callback.onError("11005", "not support queryGroupStatus");
        }
    }


    @Override
    public void registerGroupListener(IGroupListener groupListener) {
    }

    @Override
    public void updateDeviceList(List<String> devIds, IResultCallback callback) {

    }

    @Override
    public void renameGroup(String name, IResultCallback callback) {
    }

    @Override
    public void addDevice(final String devId, IResultCallback callback) {
        // Looks up the sub-device by the parameter devId; a missing bean fails with "11002" before
        // any mesh check.
        DeviceBean bean = blueMesh.getMeshSubDevBean(devId);
        if (bean == null) {
            if (callback != null) {
                callback.onError("11002", "device is remove");
            }
            return;
        }
        TuyaSigMeshBean tuyaSigMeshBean = MeshLocalStatusCache.INSTANCE.getMeshBean(this.devId);
        // Unlike queryDeviceInGroupByLocal, this also needs the sub-device itself to be online
        // locally, otherwise "13006".
        if (tuyaSigMeshBean == null || tuyaSigMeshBean.getProvisionedMeshNode() == null || !bean.getIsLocalOnline()) {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }
        // Node and group addresses are encoded the same way; the "02" branch reads them back as
        // 16-bit values to offset them per channel.
        byte[] bytes1 = TuyaCommonUtils.bytesToHexLiteral(MeshAddressCodec.toBytes(bean.getNodeId()));
        byte[] bytesGroup = TuyaCommonUtils.bytesToHexLiteral(MeshAddressCodec.toBytes(groupId));

        String mCategory = bean.getCategory();
        List<BaseBleCommand> commandList = new ArrayList<>();
        // The category's extractSwappedNibbles value picks the command set: "01" subscribes the
        // node to the group for six model ids, "02" for one model id plus one per channel, and any
        // other value for two model ids.
        if (TextUtils.equals(TuyaCommonUtils.extractSwappedNibbles(mCategory), "01")) {
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x1000));
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x1300));
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x1306));
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x1307));
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x1303));
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x7d00004));
        } else if (TextUtils.equals(TuyaCommonUtils.extractSwappedNibbles(mCategory), "02")) {
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x7d00004));
            // Only a four-character vendor id sets the channel count: its second character is
            // parsed and reduced by one, so '3' gives chl 2, '0' gives -1 (clamped to 0 below),
            // and a non-digit makes Integer.parseInt throw; an empty id or any other length leaves
            // chl at 0.
            String vid = TuyaCommonUtils.getMeshVendorId(mCategory);
            int chl = 0;
            if (!TextUtils.isEmpty(vid)) {
                if (vid.length() == 4) {
                    String channelStr = vid.substring(1, 2);
                    chl = Integer.parseInt(channelStr) - 1;
                }
                if (chl < 0) {
                    chl = 0;
                }
            }
            // Runs chl + 1 times, pairing element address node+i with group address group+i; with
            // chl 2, node value 16 and group value 100 give the pairs (16,100), (17,101) and
            // (18,102).
            for (int i = 0; i <= chl; i++) {
                byte[] cloneBytes1 = TuyaCommonUtils.bytesToHexLiteral(ByteConverter.readUint16(bytes1) + i);
                byte[] cloneBytesGroup = TuyaCommonUtils.bytesToHexLiteral(ByteConverter.readUint16(bytesGroup) + i);
                commandList.add(new ModelSubscriptionMessage(cloneBytes1, cloneBytesGroup, 0x1000));
            }
        } else {
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x7d00004));
            commandList.add(new ModelSubscriptionMessage(bytes1, bytesGroup, 0x1000));
        }
        // The node id string is encoded again by sendMeshMessages as the destination of each
        // command.
        String meshId = bean.getNodeId();
        String devKey = bean.getDevKey();

        // Starts the chain at index 0; the outcome goes to a ProvisionRetryCallback that holds
        // this group and the same device, key and mesh state, not straight to callback.
        sendMeshMessages(meshId, devKey, tuyaSigMeshBean, commandList, 0,
                new ProvisionRetryCallback(this, devId, meshId, devKey, tuyaSigMeshBean, callback));
    }

    /**
     * Frees a group slot for the device: it removes the device's subscriptions from the first
     * group id in remindDeleteIds, then calls addDevice on this group again with the same
     * callback. An empty list fails with "13015" and nothing is sent; each call tries only the
     * first id.
     */
    public final void removeFirstAndRetry(String devId, List<String> remindDeleteIds, IResultCallback callback) {
        L.d("TuyaSigMeshLocalGroup", "deleteUnlessGroupId() called with: devId = [" + devId + "], remindDeleteIds = [" + remindDeleteIds + "]");
        if (remindDeleteIds.isEmpty()) {
            if (callback != null) {
                callback.onError("13015", "localId is full");
            }
            return;
        }
        String first = remindDeleteIds.get(0);
        // A separate group object for that id shares this mesh id and key, so its configureDevice
        // builds delete commands against the other group's address.
        TuyaSigMeshLocalGroup localGroup = new TuyaSigMeshLocalGroup(first, this.devId, meshKey);
        localGroup.configureDevice(localGroup.blueMesh.getMeshSubDevBean(devId), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                addDevice(devId, callback);
            }
        });

    }

    @Override
    public void removeDevice(final String devId, IResultCallback callback) {
        // A null bean is passed on as is; configureDevice answers it with "11002".
        DeviceBean deviceBean = blueMesh.getMeshSubDevBean(devId);
        configureDevice(deviceBean, callback);
    }

    public void removeDevices(List<DeviceBean> devIds, IResultCallback callback) {
        // Starts one removal chain per device with no callback, so errors for single devices are
        // not reported and callback.onSuccess is called once all chains have started, without
        // waiting for them to finish.
        for (DeviceBean devId : devIds) {
            configureDevice(devId, null);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Undoes addDevice for one device: same checks, error codes and category branches, but it
     * builds ModelSubscriptionDeleteMessage commands and reports straight to callback when the
     * chain ends.
     */
    public final void configureDevice(DeviceBean bean, IResultCallback callback) {
        if (bean == null) {
            if (callback != null) {
                callback.onError("11002", "device is remove");
            }
            return;
        }
        TuyaSigMeshBean tuyaSigMeshBean = MeshLocalStatusCache.INSTANCE.getMeshBean(this.devId);

        if (tuyaSigMeshBean == null || tuyaSigMeshBean.getProvisionedMeshNode() == null || !bean.getIsLocalOnline()) {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }
        byte[] bytes1 = TuyaCommonUtils.bytesToHexLiteral(MeshAddressCodec.toBytes(bean.getNodeId()));
        byte[] bytesGroup = TuyaCommonUtils.bytesToHexLiteral(MeshAddressCodec.toBytes(groupId));
        String mCategory = bean.getCategory();
        List<BaseBleCommand> commandList = new ArrayList<>();
        if (TextUtils.equals(TuyaCommonUtils.extractSwappedNibbles(mCategory), "01")) {
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x1000));
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x1300));
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x1306));
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x1307));
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x1303));
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x7d00004));
        } else if (TextUtils.equals(TuyaCommonUtils.extractSwappedNibbles(mCategory), "02")) {
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x7d00004));
            String vid = TuyaCommonUtils.getMeshVendorId(mCategory);
            int chl = 0;
            if (!TextUtils.isEmpty(vid)) {
                if (vid.length() == 4) {
                    String channelStr = vid.substring(1, 2);
                    chl = Integer.parseInt(channelStr) - 1;
                }
                if (chl < 0) {
                    chl = 0;
                }
            }
            for (int i = 0; i <= chl; i++) {
                byte[] cloneBytes1 = TuyaCommonUtils.bytesToHexLiteral(ByteConverter.readUint16(bytes1) + i);
                byte[] cloneBytesGroup = TuyaCommonUtils.bytesToHexLiteral(ByteConverter.readUint16(bytesGroup) + i);
                commandList.add(new ModelSubscriptionDeleteMessage(cloneBytes1, cloneBytesGroup, 0x1000));
            }
        } else {
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x7d00004));
            commandList.add(new ModelSubscriptionDeleteMessage(bytes1, bytesGroup, 0x1000));
        }
        sendMeshMessages(bean.getNodeId(), bean.getDevKey(), tuyaSigMeshBean, commandList, 0, callback);
    }

    /**
     * One step of the chain: once index is past the last command it reports success, so an empty
     * list succeeds at once; otherwise it sends commandList[index] and leaves GroupStepListener to
     * move on to index + 1.
     */
    public final void sendMeshMessages(String meshId, String devKey, TuyaSigMeshBean tuyaSigMeshBean, List<BaseBleCommand> commandList, int index, IResultCallback callback) {
        if (index >= commandList.size()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        byte[] bytes1 = TuyaCommonUtils.bytesToHexLiteral(MeshAddressCodec.toBytes(meshId));
        BaseBleCommand command = commandList.get(index);
        // Every command goes through the provisioned node with the shared protocol handler and
        // prefix bytes, addressed to the node and built with the device key converted from hex.
        command.setupAndRun(tuyaSigMeshBean.getProvisionedMeshNode().getNodeMac(), MeshConnectManager.INSTANCE.protocolHandler, MeshConnectManager.INSTANCE.getPrefixBytes(), bytes1, ByteConverter.hexToBytes(devKey), new GroupStepListener(this, meshId, command, callback, devKey, tuyaSigMeshBean, commandList, index));

        SigMeshSeqCache.Holder.INSTANCE.setSigMeshSeq(MeshConnectManager.INSTANCE.sequence, devId);
    }

    @Override
    public void dismissGroup(IResultCallback callback) {
    }

    @Override
    public void publishDps(String opCode, IResultCallback callback) {

    }

    @Override
    public void publishDps(String opCode, TYDevicePublishModeEnum mode, IResultCallback callback) {
    }

    @Override
    public void publishDpCodes(Map<String, Object> map, IResultCallback iResultCallback) {

    }

    /**
     * Holds one step's context: everything sendMeshMessages needs to resume at index + 1, plus the
     * command whose block size the follow-up write uses.
     */
    private class GroupStepListener implements CallbackHolder.CommandCallback {
        private final TuyaSigMeshLocalGroup group;
        private final String meshId;
        private final BaseBleCommand command;
        private final IResultCallback callback;
        private final String devKey;
        private final TuyaSigMeshBean tuyaSigMeshBean;
        private final List commandList;
        private final int index;

        public GroupStepListener(TuyaSigMeshLocalGroup group, String meshId, BaseBleCommand command, IResultCallback callback, String devKey, TuyaSigMeshBean tuyaSigMeshBean, List commandList, int index) {

            this.group = group;
            this.meshId = meshId;
            this.command = command;
            this.callback = callback;
            this.devKey = devKey;
            this.tuyaSigMeshBean = tuyaSigMeshBean;
            this.commandList = commandList;
            this.index = index;
        }

        @Override
        public void onSuccess() {
            // A successful command is not enough: a NodeWriteTask for the node and the command's
            // block size must also succeed before the next command is sent.
            new NodeWriteTask(meshId, command.getBlockSize(), new NextStepCallback(this));

        }

        @Override
        public void onFailure(String code, String error) {
            // A failure at either stage stops the chain, so later commands in the list are never
            // sent.
            if (callback != null) {
                callback.onError(code, error);
            }
        }

        private class NextStepCallback implements IResultCallback {
            private final GroupStepListener parent;

            public NextStepCallback(GroupStepListener parent) {
                this.parent = parent;
            }

            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                // Moves on through the group captured at construction and reuses the same
                // callback, so the final outcome reaches the first caller.
                parent.group.sendMeshMessages(meshId, devKey, tuyaSigMeshBean, commandList, index + 1, callback);
            }
        }
    }

}
