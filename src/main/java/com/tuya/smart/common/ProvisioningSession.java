/*
 * Holds the state of one mesh provisioning run for a single device, named by its UUID: its
 * capabilities, the unprovisioned node and the callback. Commands are sent through the inherited
 * segmented sender, at the segment size of the chosen mode.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

public class ProvisioningSession extends BleCommandSender {

    public ProvisioningCapabilities capabilities;
    public BleCommandSender2.CommandCallback callback;
    public UnprovisionedMeshNode unprovisionedMeshNode;
    public String deviceUuid;

    public ProvisioningSession(String deviceUuid, BleCommandSender2.CommandCallback callback) {
        this.deviceUuid = deviceUuid;
        this.callback = callback;
    }

    /** The provisioning data action's name for {@link #sendSegmented}, at the mode's segment size. */
    public void send(CommandBean command, CommandSender.SendMode mode, CommandCallback commandCallback) {
        // The mode picks the segment size, so the same command may be split differently in each
        // mode.
        sendSegmented(command, mode.segmentSize, commandCallback);
    }
}
