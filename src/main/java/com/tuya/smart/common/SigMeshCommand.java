package com.tuya.smart.common;

/**
 * The SIG provisioning PDUs that are sent segmented, each with the segment size it is sent in: the 20 bytes of one
 * write at the default MTU ({@link MeshConnectManager#mtu}); the tree gives no other size.
 */
public enum SigMeshCommand {
    PROVISIONING_RANDOM(20);

    public final int value;

    SigMeshCommand(int value) {
        this.value = value;
    }
}
