package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The LAN gateway service (see LocalHardwareManager; SharedInstanceHolder holds the one instance): its transfer model,
 * which keeps the gateways and sends to them, the polling that finds them (none here: see its stand-in), and the
 * callbacks registered for what it finds.
 */
public class HgwServiceContainer {
    public final GwTransferModel transferModel = new GwTransferModel();
    public final HgwPollingController pollingController = new HgwPollingController(this);
    public final List<HgwFindCallback> findCallbacks = new CopyOnWriteArrayList<>();

    public void start(Context context) {
        transferModel.startService(context);
        pollingController.start(context);
    }

    public void stop(Context context) {
        transferModel.stopService(context);
        pollingController.stop(context);
    }

    public void addDeviceResponseCallback(DeviceResponseCallback callback) {
        if (!transferModel.responseCallbacks.contains(callback)) {
            transferModel.responseCallbacks.add(callback);
        }
    }

    public void addFindCallback(HgwFindCallback callback) {
        if (!findCallbacks.contains(callback)) {
            findCallbacks.add(callback);
        }
    }

    public void removeFindCallback(HgwFindCallback callback) {
        findCallbacks.remove(callback);
    }

    /** The gateways the transfer model keeps. */
    public List<HgwBean> queryDev() {
        return transferModel.queryDev();
    }

    public void sendControl(String devId, int type, byte[] data, IResultCallback callback) {
        transferModel.send(devId, type, data, callback);
    }
}
