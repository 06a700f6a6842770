/*
 * Runnable that restarts the group-pair search of a SigMeshBatchActivatorPrepare. It resets both
 * group-pair flags, clears the ready-device list, sends a KeyCommand to the target MAC with
 * results going to a SearchResultLogger, then schedules the search timeout.
 */
package com.tuya.smart.common;

public class SendCommandTask implements Runnable {

    public final SigMeshBatchActivatorPrepare activator;

    public SendCommandTask(SigMeshBatchActivatorPrepare activator) {
        this.activator = activator;
    }

    @Override
    public void run() {
        SigMeshBatchActivatorPrepare.setReadyForGroupPair(activator, false);
        SigMeshBatchActivatorPrepare.setStartForGroupPair(activator, false);
        activator.readyDevices.clear();
        new KeyCommand(new byte[]{(byte) 0xff, (byte) 0xff}, new byte[]{0x20, 0x00}).prepare(activator.targetMac,
                "D00710A0A601370854E32E177AFD1159", activator.callback,
                MeshConnectManager.INSTANCE.getPrefixBytes(),
                new byte[]{(byte) 0xff, (byte) 0xff}, new SearchResultLogger(activator));
        // The timeout task runs 5000 ms later on the activator's handler unless it is removed
        // first.
        activator.handler.postDelayed(activator.searchTimeoutTask, 5000);
    }
}
