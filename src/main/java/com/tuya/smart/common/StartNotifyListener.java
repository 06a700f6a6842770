/*
 * Reports a failed start-notify command to the manager's listener, with the given code and a fixed
 * message. A success does nothing, and a null listener suppresses the report.
 */
package com.tuya.smart.common;

public class StartNotifyListener implements CallbackHolder.CommandCallback {
    public final NotifyHolder manager;

    public StartNotifyListener(NotifyHolder mgr) {
        manager = mgr;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(String s, String s1) {
        if (manager.listener != null) {
            manager.listener.onFailure(String.valueOf(s), "start notify error");
        }
    }
}
