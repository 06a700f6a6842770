package com.tuya.smart.common;

/**
 * A task that connects to a mesh node (by mac) through the mesh stack and delivers its control message there.
 */
public class MeshConnectTask extends BaseCipherTask {

    public MeshConnectTask(String mac, CallbackHolder.CommandCallback callback, CallbackOwner owner) {
        super(mac, callback, owner);
    }
}
