/*
 * Handles the cloud's reply that carries a hex address string for a provisioned SigMesh node. On
 * failure the error goes to the AddGroupCallbackImpl marker. On success the address is offset into
 * a flagged address and sent to the node, as a vendor-model message when secure is set and as a
 * config subscription message otherwise. Before sending, both branches load the node, network key
 * and a zero IV index into the context's shared MeshSession and read sequence bytes from
 * MeshGlobalState; after sending they persist the sequence number for the mesh id.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.NetworkKey;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.nio.ByteBuffer;

public class MeshProvisionResultListener implements Business.ResultListener {
    public final ConnectContext context;
    public final SigMeshSearchDeviceBean device;
    public final Marker callback;
    public final boolean secure;

    public MeshProvisionResultListener(ConnectContext context, Marker callback, boolean secure,
            SigMeshSearchDeviceBean sigMeshSearchDeviceBean) {
        this.context = context;
        this.callback = callback;
        this.secure = secure;
        this.device = sigMeshSearchDeviceBean;
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String apiName) {
        String address = (String) result;
        Marker marker = this.callback;
        // The callback is cast to ConnectContext.AddGroupCallbackImpl, so any other Marker
        // implementation throws ClassCastException here.
        if (marker != null) {
            ((ConnectContext.AddGroupCallbackImpl) marker).onError(
                    response.getErrorCode(), response.getErrorMsg());
        }

    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String apiName) {
        String address = (String) result;
        // result must be a hex string; a null or non-hex value makes parseInt throw
        // NumberFormatException.
        int addressInt = Integer.parseInt(address, 16);
        // Example: "0a" parses to 10, adding 16384 gives 16394, and the format call below turns
        // that into "400a".
        int groupWithFlagInt = 16384 + addressInt;
        // %04x pads to at least four lowercase hex digits, so a parsed address above 0xbfff gives
        // five digits after the addition.
        String groupWithFlag = String.format("%04x", new Object[]{groupWithFlagInt});
        if (secure) {
            // The group callback receives both the raw address string and the flagged one.
            AddLocalGroupCallback groupCallback = new AddLocalGroupCallback(this, address, groupWithFlag);
            ProvisionedMeshNode node = device.getProvisionedMeshNode();
            // command header followed by the group address bytes
            byte[] header = {-122, 2};
            byte[] groupBytes = MeshByteUtils.intToBytes(groupWithFlagInt);
            // The payload is the two header bytes followed by whatever bytes intToBytes returns
            // for the flagged number.
            byte[] payload = new byte[groupBytes.length + 2];
            System.arraycopy(header, 0, payload, 0, 2);
            System.arraycopy(groupBytes, 0, payload, 2, groupBytes.length);
            VendorMessage message = new VendorModelMessage(payload, 201);
            String mac = device.getMacAdress();
            VendorSendCallback sendCallback = new VendorSendCallback(context, groupCallback);
            // The sequence bytes are read before the send, but the value saved afterwards is read
            // again from MeshGlobalState, whatever it holds by then.
            byte[] sequence = MeshGlobalState.instance.getSequenceBytes();
            String.format("%04x", Short.valueOf(ByteBuffer.wrap(node.getUnicastAddress()).getShort()));
            NetworkKey networkKey = new NetworkKey(0, node.getNetworkKey());
            // The IV index is four zero bytes.
            byte[] ivIndex = ByteBuffer.allocate(4).putInt(0).array();
            MeshSession session = context.session;
            // The shared session is overwritten for this node before the send; clearing
            // pendingMessage drops whatever an earlier exchange left there.
            session.node = node;
            session.ivIndex = ivIndex;
            session.networkKey = networkKey;
            session.pendingMessage = null;
            session.nodeCallback = new VendorNodeCallback(context, node);
            message.send(mac, context.meshBean.getAppkey(), context.session, sequence,
                    node.getUnicastAddress(), new VendorResponseCallback(context, sendCallback));
            ((SequenceStore.Holder) null).store.saveSequence(MeshGlobalState.instance.sequenceNumber,
                    context.meshBean.getMeshId());
        } else {
            AddLocalGroupCallback2 groupCallback = new AddLocalGroupCallback2(this, address, groupWithFlag);
            ProvisionedMeshNode node = device.getProvisionedMeshNode();
            byte[] unicastAddress = node.getUnicastAddress();
            // Unlike the secure branch, which calls intToBytes on the number, this branch builds
            // the address bytes from the hex string and then reverses them.
            byte[] groupAddress = ByteArrayUtil.reverse(HexUtil.hexToBytes(groupWithFlag));
            ConfigMessage message = new ConfigSubscriptionMessage(unicastAddress, groupAddress, 4096);
            // The listener is set before the send, so it is already in place for any notification
            // the send produces.
            context.connector.setListener(new ConfigNotifyListener(context));
            String mac = device.getMacAdress();
            ConfigSendCallback sendCallback = new ConfigSendCallback(context, groupCallback);
            byte[] sequence = MeshGlobalState.instance.getSequenceBytes();
            // The node's two-byte unicast address, read big-endian and written as four hex digits,
            // is passed to the response callback together with the message.
            String nodeAddress = String.format("%04x",
                    Short.valueOf(ByteBuffer.wrap(node.getUnicastAddress()).getShort()));
            NetworkKey networkKey = new NetworkKey(0, node.getNetworkKey());
            byte[] ivIndex = ByteBuffer.allocate(4).putInt(0).array();
            MeshSession session = context.session;
            session.node = node;
            session.ivIndex = ivIndex;
            session.networkKey = networkKey;
            session.pendingMessage = null;
            session.nodeCallback = new ConfigNodeCallback(context, node);
            // Unlike the vendor path, this send takes the node's device key and no app key.
            message.send(mac, context.session, sequence, node.getUnicastAddress(),
                    node.getDeviceKey(), new ConfigResponseCallback(context, nodeAddress, message, sendCallback));
            ((SequenceStore.Holder) null).store.saveSequence(MeshGlobalState.instance.sequenceNumber,
                    context.meshBean.getMeshId());
        }
    }
}
