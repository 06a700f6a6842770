/*
 * Filters gateways reported by the hardware plugin's find listener and forwards online updates for
 * the ones it accepts. While searching is true, onFind accepts each non-null gateway that is
 * unactivated and in EC mode. For each one it adds the gateway to the hardware instance, records
 * its id in foundGwIds, and logs an event carrying the token. onDeviceOnlineStatusUpdate then
 * reports only those recorded ids to the callback. stopSearch and onDestroy clear the flag and the
 * ids, and onDestroy also unregisters this object from both plugins before the base cleanup.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.sdk.config.enums.GwModeEnum;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.device.ITuyaHardwareOnlineStatusListener;
import com.tuya.smart.interior.hardware.IDeviceHardwareFindListener;
import com.tuya.smart.interior.log.ITuyaLogPlugin;

import java.util.HashMap;
import java.util.List;

import unnamed.ActiveTypeEnum;

public class EzDeviceSearcher extends DeviceSearchHelper implements ITuyaHardwareOnlineStatusListener, IDeviceHardwareFindListener {
    /**
     * Volatile so that a change made by stopSearch is seen by listener callbacks on other threads.
     * Both callbacks return at once while this is false.
     */
    public volatile boolean searching;
    public String token;
    public HttpRequestParams eventData;
    public EventTracker trackingConfig;
    /**
     * Ids accepted by onFind. It is the only set that onDeviceOnlineStatusUpdate forwards. Ids are
     * added without a duplicate check, so a gateway found twice is listed twice, and contains
     * still matches it.
     */
    public List<String> foundGwIds;
    /**
     * The three plugin services are looked up once, when the object is built. Any of them may be
     * null, and each use below checks for null first.
     */
    public ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    public ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);
    public ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);

    public EzDeviceSearcher(Context context, String str) {
        super(context);
        this.token = str;
        // eventData starts with three empty maps. onFind later fills its headers map with the
        // token and the config type.
        this.eventData = new HttpRequestParams(new HashMap(), new HashMap(), new HashMap());
    }

    public HttpRequestParams getEventData() {
        return this.eventData;
    }

    public void stopSearch() {
        // Returns early when no search is active, so foundGwIds is cleared only if a search was
        // running.
        if (!this.searching) {
            return;
        }
        this.searching = false;
        this.foundGwIds.clear();
    }

    @Override
    public void onDestroy() {
        // Stopping first makes any callback that arrives during unregistration drop out at the
        // searching check.
        stopSearch();
        ITuyaDevicePlugin iTuyaDevicePlugin = this.devicePlugin;
        if (iTuyaDevicePlugin != null) {
            iTuyaDevicePlugin.getTuyaSmartDeviceInstance().unRegisterTuyaHardwareOnlineStatusListener(this);
        }
        ITuyaHardwarePlugin iTuyaHardwarePlugin = this.hardwarePlugin;
        if (iTuyaHardwarePlugin != null) {
            iTuyaHardwarePlugin.getHardwareInstance().unRegisterDevFindListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDeviceOnlineStatusUpdate(HgwBean hgwBean, boolean z) {
        if (!this.searching) {
            return;
        }
        // Only gateways found by this search that report a version reach onDeviceOnline.
        if (this.foundGwIds.contains(hgwBean.gwId) && this.callback != null && !TextUtils.isEmpty(hgwBean.getVersion())) {
            this.callback.onDeviceOnline(hgwBean.getGwId());
        }
    }

    @Override
    public void onFind(List<HgwBean> list) {
        if (!this.searching) {
            return;
        }
        for (HgwBean hgwBean : list) {
            if (hgwBean != null) {
                L.d("EZSearchOld", "find device, active type: " + hgwBean.getActive() + "; device mode: " + hgwBean.getMode());
                // A gateway is accepted only when both match: active type UNACTIVE and mode EC.
                // Gateways that are already active, or in another mode, are only logged.
                if (hgwBean.getActive() == ActiveTypeEnum.UNACTIVE.getType() && hgwBean.getMode() == GwModeEnum.EC.getType()) {
                    ITuyaHardwarePlugin iTuyaHardwarePlugin = this.hardwarePlugin;
                    if (iTuyaHardwarePlugin != null) {
                        iTuyaHardwarePlugin.getHardwareInstance().addHgw(hgwBean);
                    }
                    this.foundGwIds.add(hgwBean.getGwId());
                    HttpRequestParams httpRequestParams = this.eventData;
                    if (httpRequestParams != null) {
                        // startTime is reset for each accepted gateway, so after a batch it holds
                        // the time of the last one accepted.
                        httpRequestParams.startTime = System.currentTimeMillis();
                        this.eventData.headers.put("token", this.token);
                        this.eventData.headers.put("type", "wifi_config_ez_2");
                        ITuyaLogPlugin iTuyaLogPlugin = this.logPlugin;
                        if (iTuyaLogPlugin != null) {
                            iTuyaLogPlugin.event("bc78b0af622a504d8d1d7dc12bf84f0c", this.eventData.headers);
                        }
                    }
                    if (this.trackingConfig != null) {
                        // The tracked event carries only the type, not the token that goes into
                        // the logged headers.
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", "wifi_config_ez_2");
                        EventTracker tracker = this.trackingConfig;
                        ITuyaLogPlugin trackerLogPlugin = tracker.logPlugin;
                        if (trackerLogPlugin != null) {
                            trackerLogPlugin.trackEvent(tracker.eventId, hashMap, null);
                        }
                    }
                }
            }
        }
    }
}
