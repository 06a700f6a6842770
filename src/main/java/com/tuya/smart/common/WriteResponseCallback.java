package com.tuya.smart.common;

/** The answer to one chunk of a segmented write: the sender reports the whole at once, so the chunk's is ignored. */
public class WriteResponseCallback extends BleWriteResponseAdapter {
    public WriteResponseCallback(BleCommandSender sender) {
        super(sender);
    }
}
