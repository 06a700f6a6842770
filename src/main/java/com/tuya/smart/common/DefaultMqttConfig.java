/*
 * Passes the status bean unchanged to the BaseBleCommand2 constructor.
 */
package com.tuya.smart.common;

public class DefaultMqttConfig extends BaseBleCommand2 {

    public DefaultMqttConfig(StatusBean statusBean) {
        super(statusBean);
    }
}
