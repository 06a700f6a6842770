package com.tuya.smart.common;

/**
 * Writes BLE commands one after another (see ChainedWriteResponse); the callback is told when the chain ends.
 */
public class ChainWriter extends BleCommandSender2 {
    public final CommandCallback callback;

    public ChainWriter(CommandCallback callback) {
        this.callback = callback;
    }

    public static void finishChain(ChainWriter writer) {
        if (writer.callback != null) {
            writer.callback.onSuccess();
        }
    }
}
