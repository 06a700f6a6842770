/*
 * Handles the result of sending raw control bytes over the LAN. Errors go straight to the outer
 * ControlSendCallback's callback. On success it measures the time since outer.startTime, may
 * report it to the log plugin along with the device id, protocol and data length, and then signals
 * success.
 */
package com.tuya.smart.common;

import android.os.SystemClock;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;

public class RawControlMessage implements IResultCallback {
    public final byte[] data;
    public final ControlSendCallback outer;

    public RawControlMessage(ControlSendCallback wrapper, byte[] data) {
        this.outer = wrapper;
        this.data = data;
    }

    @Override
    public void onError(String code, String error) {
        outer.callback.onError(code, error);
    }

    @Override
    public void onSuccess() {
        ControlSendCallback wrapper = outer;
        LocalHardwareManager manager = wrapper.hardwareManager;
        String devId = wrapper.devId;
        int protocol = wrapper.protocol;
        int dataLen = data.length;
        // elapsedRealtime is monotonic, so changes to the wall clock don't distort the duration;
        // outer.startTime must come from the same clock.
        long costTime = SystemClock.elapsedRealtime() - outer.startTime;
        // The report is built while holding the manager's monitor, so it is serialized with other
        // code that locks the same manager.
        synchronized (manager) {
            // Report the LAN send duration, except for protocol 32
            if (32 != protocol) {
                try {
                    ITuyaLogPlugin plugin = PluginManager.service(ITuyaLogPlugin.class);
                    if (plugin != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("devId", devId);
                        map.put("protocol", protocol);
                        map.put("length", dataLen);
                        map.put("consumeTime", costTime);
                        L.d("sdk_consume_time", "lan: " + map);
                        // Once a plugin exists, the map is always logged locally, but the event
                        // reaches the plugin only when the performance log switch is on.
                        if (!TuyaSmartNetWork.getPerformanceLogSwitch()) {
                            L.d("sdk_consume_time", "lan: log switch disable");
                        } else {
                            plugin.temporaryEvent("3cc7d5d6d399c4a43997a427b287f84c",
                                    "3cc7d5d6d399c4a43997a427b287f84c", map, 10, new LanLogHandler(manager));
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // Success is signalled after the report block, whether reporting happened, was skipped or
        // threw.
        outer.callback.onSuccess();
    }
}
