/*
 * Runnable that, when run, passes the token given at construction to TuyaSmartNetWork.needLogin.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.TuyaSmartNetWork;

public class NeedLoginTask implements Runnable {
    public final String token;

    public NeedLoginTask(MqttDispatchHost host, String token) {
        this.token = token;
    }

    @Override
    public void run() {
        TuyaSmartNetWork.needLogin(token);
    }
}
