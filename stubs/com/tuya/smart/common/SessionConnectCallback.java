/* Stands in for the BLE mesh radio's answer to a session connect (the radio stack is not in the tree): the session it
   belongs to; no device answers here. */
package com.tuya.smart.common;

public class SessionConnectCallback {
    public final ProvisionSession session;

    public SessionConnectCallback(ProvisionSession session) {
        this.session = session;
    }
}
