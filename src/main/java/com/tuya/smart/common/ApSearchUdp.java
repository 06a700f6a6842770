package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;
import com.tuya.smart.interior.hardware.IDeviceHardwareConfigListener;

/**
 * The AP pairing's search: once the device has been handed the network, it joins it and reports on the LAN that its
 * pairing is configured (the hardware plugin tells the config listeners); the first such report while searching is the
 * device found. The search ends at the config's timeout, where one is set.
 */
public class ApSearchUdp extends DeviceSearchHelper implements IDeviceHardwareConfigListener {
    public volatile boolean searching;
    public volatile boolean configFinished;
    public String ssid;
    public String password;
    /** The network the phone was on when the run started (the device's hotspot). */
    public String currentSsid;
    public final long timeout;
    public ActiveTokenBean activeToken;
    public HttpRequestParams httpRequestParams;
    public EventTracker eventTracker;
    public ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);

    public ApSearchUdp(ApConnectConfig config) {
        super(config.getContext());
        this.ssid = config.getSsid();
        this.password = config.getPassword();
        this.timeout = config.getTimeout();
    }

    public void search() {
        if (timeout > 0) {
            mHandler.postDelayed(this::stopSearch, timeout);
        }
    }

    public void stopSearch() {
        searching = false;
        if (hardwarePlugin != null) {
            hardwarePlugin.getHardwareInstance().unRegisterDevConfigListener(this);
        }
    }

    @Override
    public void onDevConfigResult(String gwId) {
        if (!searching || configFinished) {
            return;
        }
        L.d("APSearchUDP", "device configured: " + gwId);
        configFinished = true;
        if (httpRequestParams != null) {
            httpRequestParams.endTime = System.currentTimeMillis();
            httpRequestParams.success = true;
        }
        if (callback != null) {
            callback.onResult(gwId);
        }
    }

    @Override
    public void onDestroy() {
        stopSearch();
        super.onDestroy();
    }
}
