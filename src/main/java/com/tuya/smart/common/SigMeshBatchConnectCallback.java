/*
 * Receives notification-setup results and incoming notification packets for a batch mesh
 * connection and passes them on to the batch activator held by the connector. When setup reports
 * the "fast" type, it fills the shared MeshConnectManager and its protocol handler with the node,
 * keys, IV index and local address, then requests node addresses for the devices still waiting.
 * Raw notifications are parsed through the activator's protocol handler, decoded into mesh
 * messages and given back to the activator. Both paths read the connector's resultCallback or
 * stepListener and cast it to SigMeshBatchActivatorPrepare.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.sdk.sigmesh.bean.NetworkKey;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.sdk.sigmesh.util.ExtendedInvalidCipherTextException;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class SigMeshBatchConnectCallback implements MeshNotifyHandler.MeshCallback {
    /**
     * Shared connector whose handler, current device and listener fields every callback reads or
     * clears.
     */
    public final SigMeshBatchConnector module;

    public SigMeshBatchConnectCallback(SigMeshBatchConnector module) {
        this.module = module;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onSuccess3(String notification) {
        L.i("SigMeshBatchConnectModule","----prepare6----enableNotificationSuccess: type = "+ notification);
        // Only the "fast" notification type triggers provisioning setup; any other type is just
        // logged.
        if (TextUtils.equals(notification,"fast")){
            // Clears every pending callback and message on the connector's handler before setup
            // continues.
            this.module.handler.removeCallbacksAndMessages(null);
            if (this.module.resultCallback!=null){
                SearchDeviceBean device = this.module.currentDevice;
                SigMeshBatchActivatorPrepare batchActivator = (SigMeshBatchActivatorPrepare) this.module.resultCallback;
                L.i("SigMeshBatchActivatorPrepare","----prepare3----onConnectAndNotificationSuccess: onSuccess = "+ device.getMacAdress());
                batchActivator.targetMac = device.getMacAdress();
                // Replies for the activator are parsed by the same protocol handler that is
                // configured below.
                batchActivator.callback = MeshConnectManager.INSTANCE.protocolHandler;
                String appkey = "YOUR_MESH_APP_KEY";
                SigMeshBean sigMeshBean=new SigMeshBean();
                sigMeshBean.setAppkey(appkey);
                sigMeshBean.setNetWorkkey("YOUR_MESH_NETWORK_KEY");
                TuyaSigMeshBean tuyaSigMeshBean = TuyaCommonUtils.toTuyaSigMeshBean(sigMeshBean, device, null);
                // Set up the local mesh manager for fast provisioning
                MeshConnectManager manager = MeshConnectManager.INSTANCE;
                ProvisionedMeshNode provisionedMeshNode = tuyaSigMeshBean.getProvisionedMeshNode();
                String meshAppKey = sigMeshBean.getAppkey();
                String netWorkkey = sigMeshBean.getNetWorkkey();
                SigMeshConfigCallback configCallback = new SigMeshConfigCallback(batchActivator);
                manager.meshNode = provisionedMeshNode;
                manager.netKey = netWorkkey;
                // Four-byte big-endian IV index of zero, i.e. {0, 0, 0, 0}.
                byte[] ivIndex = ByteBuffer.allocate(4).putInt(0).array();
                byte[] appKeyBytes = HexUtil.hexToBytes(meshAppKey);
                manager.localAddress = new byte[]{98, 0}.clone();
                TuyaCommonUtils.logDebug("SigMeshLocalManager", "initSigMeshFastLocalManager");
                // The network key is built with index 0 from the hex string just stored on the
                // manager.
                NetworkKey networkKey = new NetworkKey(0, HexUtil.hexToBytes(manager.netKey));
                // The manager's protocol handler keeps the node, IV index and keys that later
                // parseMessage calls in onNotify2 rely on.
                CallbackOwner protocolHandler = manager.protocolHandler;
                protocolHandler.meshNode = manager.meshNode;
                protocolHandler.ivIndex = ivIndex;
                protocolHandler.networkKey = networkKey;
                protocolHandler.appKey = appKeyBytes;
                // Status replies go to a SigMeshAckHandler, which forwards them to the config
                // callback wrapping this activator.
                protocolHandler.statusCallback = new SigMeshAckHandler(manager, configCallback);
                MeshNodeAllocator nodeAllocator = new MeshNodeAllocator();
                String meshId = batchActivator.sigMeshBean.getMeshId();
                int pendingCount = batchActivator.pendingCount;
                SigMeshNodeListCallback nodeListCallback = new SigMeshNodeListCallback(batchActivator);
                // With nothing pending, the node-list callback gets an empty list right away and
                // no allocation is requested.
                if (pendingCount <= 0) {
                    nodeListCallback.onSuccess(new ArrayList<>());
                } else {
                    nodeAllocator.callback = nodeListCallback;
                    // Clears the id list so it holds only the ids allocated for this request.
                    nodeAllocator.nodeIds.clear();
                    nodeAllocator.allocateNodes(meshId, 0, pendingCount);
                }
                // Clearing resultCallback makes a repeated "fast" notification skip this setup.
                this.module.resultCallback=null;
            }
        }

    }

    @Override
    public void onFailure(String notification, String code) {
        // Connection or notification failures are passed to the connector's retry logic with the
        // original type and code.
        module.retryAfterConnectFail2(notification,code);
    }
    @Override
    public void onNotify2(byte[] data) {
        L.d("SigMeshBatchConnectModule", "Notify onUnSecretNotify pdu --> " + TuyaCommonUtils.bytesToHexJoined(data, ":"));
        if (this.module.stepListener != null) {
            SigMeshBatchActivatorPrepare activator = (SigMeshBatchActivatorPrepare) this.module.stepListener;
            // data needs at least one byte; packets starting with 0x03 are skipped and only a
            // leading 0 is parsed.
            if ( data[0] != 0x03) {
                if (data[0] == 0) {
                    try {
                        // A null result means a segmented message is not fully reassembled yet, so
                        // the packet is only logged.
                        Message parsedMsg = activator.callback.parseMessage(data);
                        if (parsedMsg != null) {
                            // Control messages are dropped; only access messages are decoded and
                            // passed to the activator.
                            if (!(parsedMsg instanceof ControlMessage)) {
                                MeshMessageParser meshMessage = activator.pairHelper.decodeAccess((AccessMessage) parsedMsg);
                                if (meshMessage != null) {
                                    activator.onMeshMessageReceived(meshMessage);
                                } else {
                                    L.d("SigMeshBatchActivatorPrepare", "parseNotifications parse access message is fail");
                                }
                            }
                        } else {
                            L.v("SigMeshBatchActivatorPrepare", "parseNotifications Message reassembly may not be completed yet!");
                        }
                        return;
                    } catch (ExtendedInvalidCipherTextException e) {
                        L.e("SigMeshBatchActivatorPrepare",
                                "Decryption failed in " + e.getTag() + " : " + e.getMessage());
                    }
                }
            }
            return;
        }
    }
}
