/*
 * Runs AP-mode network configuration over UDP. The constructor builds an ActiveTokenBean from the
 * config password, plus an ApSearchUdp whose device-found callback passes device ids to the
 * connect listener only while running is true. start() copies the optional request params and
 * event tracker into the searcher and registers it with the hardware plugin. It then starts AP
 * config with SSID, password and token data, records the current SSID and begins the search. Set
 * params and trackConfig before start(), or they are not used.
 */
package com.tuya.smart.common;

import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.home.sdk.api.config.IApConnectListener;
import com.tuya.smart.home.sdk.api.config.IConfig;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.HashMap;

/**
 * AP配网UDP
 */
public class ApConfigUdp implements IConfig {

    /**
     * Volatile so that the search callback sees changes made by start, cancel and onDestroy; once
     * it is false, found devices are dropped.
     */
    public volatile boolean running = false;

    public ActiveTokenBean activeToken;

    public ApSearchUdp apSearch;
    public IApConnectListener connectListener;
    public HttpRequestParams params;
    public EventTracker trackConfig;


    public ApConfigUdp(ApConnectConfig apConnectConfig) {
        activeToken = new ActiveTokenBean(apConnectConfig.getPassword());
        connectListener = apConnectConfig.getConnectListener();
        apSearch = new ApSearchUdp(apConnectConfig);
        apSearch.setCallback(new DeviceSearchHelper.DeviceFoundListener() {
            @Override
            public void onResult(String devId) {
                if (!running) {
                    return;
                }
                // A local copy keeps the null check and the call on the same listener even if the
                // field is reassigned in between.
                IApConnectListener connectListener = ApConfigUdp.this.connectListener;
                if (connectListener != null) {
                    connectListener.onDeviceConnect(devId);
                }
            }
        });
    }

    @Override
    public void cancel() {
        running = false;
    }

    @Override
    public void onDestroy() {
        running = false;
        apSearch.onDestroy();
    }

    @Override
    public void start() {
        L.d("ApConfigUDP", "APConfigUDP start");
        if (params != null) {
            // The same "wifi_config_ap_3" tag goes in the request headers and in the tracked event
            // below.
            params.headers.put("type", "wifi_config_ap_3");
            apSearch.httpRequestParams = params;
        }

        if (trackConfig != null) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("type", "wifi_config_ap_3");
            ITuyaLogPlugin logPlugin = trackConfig.logPlugin;
            if (logPlugin != null) {
                logPlugin.trackEvent(trackConfig.eventId, hashMap, null);
            }
            apSearch.eventTracker = trackConfig;
        }

        // Set before the search begins, so that early results are not dropped by the callback's
        // running check.
        running = true;
        apSearch.activeToken = activeToken;
        L.d("APSearchUDP", "start search...");
        ITuyaHardwarePlugin hardwarePlugin = apSearch.hardwarePlugin;
        if (hardwarePlugin != null) {
            hardwarePlugin.getHardwareInstance().registerDevConfigListener(apSearch);
        }
        // Resetting these flags makes a restarted search count as new and unfinished.
        apSearch.configFinished = false;
        apSearch.searching = true;
        ITuyaHardwarePlugin configPlugin = apSearch.hardwarePlugin;
        if (configPlugin != null) {
            // the device receives region, token and secret joined into one string
            configPlugin.getAPInstance()
                    .startConfig(TuyaSdk.getApplication(), apSearch.ssid, apSearch.password,
                    TuyaSmartNetWork.getRegion() + apSearch.activeToken.getToken() + apSearch.activeToken.getSecret());
        }
        // Wifi must be initialised before getCurrentSsid is read on the next line.
        Wifi.getInstance().init(TuyaSmartSdk.getApplication());
        apSearch.currentSsid = Wifi.getInstance().getCurrentSsid();
        apSearch.search();
    }
}
