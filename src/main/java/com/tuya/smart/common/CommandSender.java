package com.tuya.smart.common;

/**
 * How a SIG provisioning PDU is sent: the segment size of its writes.
 */
public class CommandSender {
    public enum SendMode {
        /** One write at the default MTU ({@link MeshConnectManager#mtu}), as {@link SigMeshCommand} gives it. */
        DEFAULT(SigMeshCommand.PROVISIONING_RANDOM.value);

        public final int segmentSize;

        SendMode(int segmentSize) {
            this.segmentSize = segmentSize;
        }
    }
}
