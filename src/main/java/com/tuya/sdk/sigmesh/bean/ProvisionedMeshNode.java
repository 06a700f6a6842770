package com.tuya.sdk.sigmesh.bean;

import com.tuya.smart.common.CompositionData;

/** A node that joined a SIG mesh network: its mesh, MAC, name, unicast address, device key and application key. */
public class ProvisionedMeshNode {
    private String meshName;
    private String nodeMac;
    private String nodeName;
    private int unicastAddress;
    private byte[] deviceKey;
    private byte[] appKey;
    private CompositionData compositionData;

    /** A node as the device list knows it, before the radio has spoken to it. */
    public static ProvisionedMeshNode createDefaultMeshNode(String meshName, String nodeMac, String nodeName,
            int unicastAddress, byte[] deviceKey, byte[] appKey) {
        ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.meshName = meshName;
        node.nodeMac = nodeMac;
        node.nodeName = nodeName;
        node.unicastAddress = unicastAddress;
        node.deviceKey = deviceKey;
        node.appKey = appKey;
        return node;
    }

    public String getNodeMac() {
        return nodeMac;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public void setCompositionData(CompositionData compositionData) {
        this.compositionData = compositionData;
    }
}
