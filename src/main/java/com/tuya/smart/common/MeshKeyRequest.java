/*
 * Command sender holding the target device id and the callback given at construction; the
 * constructor leaves the mesh node and private key fields null.
 */
package com.tuya.smart.common;

import org.bouncycastle.jce.interfaces.ECPrivateKey;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;

public class MeshKeyRequest extends BleCommandSender {

    public UnprovisionedMeshNode meshNode;

    public ECPrivateKey privateKey;


    public CallbackHolder.CommandCallback listener;
    public String deviceId;

    public MeshKeyRequest(String devId, CallbackHolder.CommandCallback listener) {
        this.deviceId = devId;
        this.listener = listener;
    }
}
