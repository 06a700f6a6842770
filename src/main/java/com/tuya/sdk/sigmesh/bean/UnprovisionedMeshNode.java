/*
 * Collects the state of one provisioning run as public fields, filled step by step through setters
 * or direct field writes; the constructor sets only uuid, so every other field is null or 0 until
 * written. The public keys, the shared secret and the randoms have getters but no setters, so they
 * are written through the fields. Arrays are stored and returned by reference, so changing a
 * returned array changes the node.
 */
package com.tuya.sdk.sigmesh.bean;

import java.util.UUID;

/**
 * A device being provisioned into the mesh: its name and uuid, the network key, index, flags and iv index it is given, its address and ttl, and the keys and randoms of the provisioning exchange.
 */
public class UnprovisionedMeshNode {
    public UUID uuid;
    public String nodeName;
    public byte[] networkKey;
    public int keyIndex;
    public byte[] flags;
    public byte[] ivIndex;
    /**
     * Has a setter but no getter; read it through the field.
     */
    public int ttl;
    /**
     * Held as bytes here, while ProvisionedMeshNode holds its unicast address as an int.
     */
    public byte[] unicastAddress;
    public byte[] deviceKey;
    public ProvisioningCapabilities provisioningCapabilities;
    public byte[] provisionerPublicKeyXY;
    public byte[] provisioneePublicKeyXY;
    public byte[] sharedECDHSecret;
    public byte[] provisionerRandom;
    public byte[] provisioneeRandom;
    /**
     * Has a setter but no getter, unlike the other exchange values, which have getters only.
     */
    public byte[] provisioneeConfirmation;

    public UnprovisionedMeshNode(UUID uuid) {
        this.uuid = uuid;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public byte[] getNetworkKey() {
        return networkKey;
    }

    public void setNetworkKey(byte[] networkKey) {
        this.networkKey = networkKey;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public byte[] getFlags() {
        return flags;
    }

    public void setFlags(byte[] flags) {
        this.flags = flags;
    }

    public byte[] getIvIndex() {
        return ivIndex;
    }

    public void setIvIndex(byte[] ivIndex) {
        this.ivIndex = ivIndex;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public byte[] getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(byte[] unicastAddress) {
        this.unicastAddress = unicastAddress;
    }

    public void setDeviceKey(byte[] deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setProvisioningCapabilities(ProvisioningCapabilities provisioningCapabilities) {
        this.provisioningCapabilities = provisioningCapabilities;
    }

    public byte[] getProvisionerPublicKeyXY() {
        return provisionerPublicKeyXY;
    }

    public byte[] getProvisioneePublicKeyXY() {
        return provisioneePublicKeyXY;
    }

    public byte[] getSharedECDHSecret() {
        return sharedECDHSecret;
    }

    public byte[] getProvisionerRandom() {
        return provisionerRandom;
    }

    public byte[] getProvisioneeRandom() {
        return provisioneeRandom;
    }

    public void setProvisioneeConfirmation(byte[] provisioneeConfirmation) {
        this.provisioneeConfirmation = provisioneeConfirmation;
    }
}
