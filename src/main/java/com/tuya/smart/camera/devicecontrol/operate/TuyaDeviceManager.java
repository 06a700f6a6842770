/*
 * Caches one ITuyaDevice per device id in a process-wide singleton, creating it through
 * TuyaHomeSdk on first request. generateTuyaDevice must run before the register and unregister
 * calls, because those return without doing anything for ids not in the cache. Removing or
 * clearing entries only drops them from the map.
 */
package com.tuya.smart.camera.devicecontrol.operate;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.HashMap;

public class TuyaDeviceManager {
    private HashMap<String, ITuyaDevice> deviceManagerMap = new HashMap<>();

    public static TuyaDeviceManager getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * Repeated calls with the same id return the same cached instance, so a listener registered on
     * it stays attached.
     */
    ITuyaDevice generateTuyaDevice(String devId) {
        ITuyaDevice tuyaDevice = null;
        if (deviceManagerMap != null) {
            if (deviceManagerMap.containsKey(devId)) {
                tuyaDevice = deviceManagerMap.get(devId);
            } else {
                tuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
                deviceManagerMap.put(devId, tuyaDevice);
            }
        }
        return tuyaDevice;
    }

    void registerTuyaDeviceListener(String devId, IDevListener devListener) {
        if (deviceManagerMap == null || !deviceManagerMap.containsKey(devId)) {
            return;
        }
        ITuyaDevice tuyaDevice = deviceManagerMap.get(devId);
        if (tuyaDevice != null) {
            tuyaDevice.registerDevListener(devListener);
        }
    }

    void unRegisterTuyaDeviceListener(String devId) {
        if (deviceManagerMap == null || !deviceManagerMap.containsKey(devId)) {
            return;
        }
        ITuyaDevice tuyaDevice = deviceManagerMap.get(devId);
        if (tuyaDevice != null) {
            tuyaDevice.unRegisterDevListener();
        }
    }

    /**
     * Drops the cache entry without unregistering its listener. Call unRegisterTuyaDeviceListener
     * first while the id is still cached, because after removal it returns early.
     */
    void removeTuyaDevice(String devId) {
        if (deviceManagerMap != null) {
            deviceManagerMap.remove(devId);
        }
    }

    public void clearDeviceManager() {
        if (deviceManagerMap != null) {
            deviceManagerMap.clear();
        }
    }

    /**
     * The holder class delays creating the instance until getInstance first touches it.
     */
    static class SingleTonHolder {
        private static TuyaDeviceManager INSTANCE = new TuyaDeviceManager();

        private SingleTonHolder() {
        }
    }
}
