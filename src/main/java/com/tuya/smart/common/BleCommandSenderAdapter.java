/*
 * Subclass of BaseBleCommand2 that adds nothing beyond passing the status bean to its constructor.
 */
package com.tuya.smart.common;

public class BleCommandSenderAdapter extends BaseBleCommand2 {
    public BleCommandSenderAdapter(StatusBean statusBean) {
        super(statusBean);
    }
}
