/*
 * Stands in for the SDK hardware library's gateway discovery on the local network (the broadcasts the gateways send,
 * which are devices): it keeps the manager handed to it and the gateways its monitor watches; no gateway broadcasts
 * on this network, so it finds none.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HgwPollingController {
    public final HgwServiceContainer container;
    public Object manager;
    public MonitorService monitorService;
    /** Message 6 hands the controller the local manager that the found gateways go to. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 6) {
                manager = msg.obj;
            }
        }
    };

    /** The gateways watched for going offline. */
    public static class MonitorService {
        public final Map<String, Long> watched = new ConcurrentHashMap<>();

        public void removeGwBean(String devId) {
            watched.remove(devId);
        }
    }

    public HgwPollingController(HgwServiceContainer container) {
        this.container = container;
    }

    public void start(Context context) {
        if (monitorService == null) {
            monitorService = new MonitorService();
        }
    }

    public void stop(Context context) {
        monitorService = null;
    }
}
