/*
 * Builds a BLE command from a status bean, adding nothing to BaseBleCommand2.
 */
package com.tuya.smart.common;

public class BleCommandRequest extends BaseBleCommand2 {
    public BleCommandRequest(StatusBean statusBean) {
        super(statusBean);
    }
}
