/*
 * BLE command built from a StatusBean, passed unchanged to BaseBleCommand2.
 */
package com.tuya.smart.common;

public class StatusBeanCommand extends BaseBleCommand2 {
    public StatusBeanCommand(StatusBean statusBean) {
        super(statusBean);
    }
}
