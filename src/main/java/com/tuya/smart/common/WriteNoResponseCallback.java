package com.tuya.smart.common;

/**
 * The answer to one chunk of a segmented write without response: the sender reports the whole at once, so the
 * chunk's is ignored.
 */
public class WriteNoResponseCallback extends BleWriteResponseAdapter {
    public WriteNoResponseCallback(BleCommandSender sender) {
        super(sender);
    }
}
