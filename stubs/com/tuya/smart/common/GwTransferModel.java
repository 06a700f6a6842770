/*
 * Stands in for the SDK hardware library's local network transfer (its sessions with the gateways on the local network,
 * which are devices): it keeps the gateways registered with it and its listeners; no gateway is on this network, so a
 * send to one finds no session and fails.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GwTransferModel {
    public volatile boolean connected;
    public HgwDeviceListener deviceListener;
    public final List<HgwLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    public final List<DeviceResponseCallback> responseCallbacks = new CopyOnWriteArrayList<>();
    public final Map<String, HgwBean> gateways = new ConcurrentHashMap<>();
    public final GwBusiness gwBusiness = new GwBusiness();

    /** The gateways' removal from the transfer. */
    public class GwBusiness {
        public void deleteGw(String devId) {
            gateways.remove(devId);
        }
    }

    public void startService(Context context) {
        connected = true;
        if (deviceListener != null) {
            deviceListener.onStart();
        }
    }

    public void stopService(Context context) {
        connected = false;
        if (deviceListener != null) {
            deviceListener.onStop();
        }
    }

    public void registerHgw(HgwBean hgwBean, String homeUUID) {
        if (hgwBean != null && hgwBean.getGwId() != null) {
            gateways.put(hgwBean.getGwId(), hgwBean);
        }
    }

    public List<HgwBean> queryDev() {
        return new ArrayList<>(gateways.values());
    }

    public void send(String devId, int type, byte[] data, IResultCallback callback) {
        if (callback != null) {
            callback.onError("11001", "no local network session with " + devId);
        }
    }
}
