/*
 * Lazily created singleton that forwards panel events to the StatService resolved when it is first
 * built. handleLog turns an event id into a fixed statistic event name and sends it with its data
 * map, or alone when the map is null.
 */
package com.tuya.smart.panel.base.utils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.statapi.StatService;

import java.util.Map;

import unnamed.AppContextProvider;

public class PanelLogRecorder {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PanelLogRecorder panelLogRecorder;
    private StatService statService;
    private final static String TAG = "PanelLogRecorder";

    private PanelLogRecorder() {
        // Looked up once; if the service is missing at that moment, this instance stays without
        // one and handleLog sends nothing.
        statService = (StatService) AppContextProvider.getInstance().getService(StatService.class.getName());
    }

    public static PanelLogRecorder getInstance() {
        if (panelLogRecorder == null) {
            synchronized (PanelLogRecorder.class) {
                if (panelLogRecorder == null) {
                    panelLogRecorder = new PanelLogRecorder();
                }
            }
        }
        return panelLogRecorder;
    }

    public void handleLog(int event, Map<String, Object> data) {
        L.d(TAG, "handle panel event log:" + event);
        // Ids without a case keep this initial value, which is still passed to the service.
        String logEvent = "";
        switch (event) {
            case 1:
                //反馈
                logEvent = "bd23ecc8a5f72de3c88eb6dfc15cc022";
                break;
            case 2:
                logEvent = "2e41799eedc1b691b3ed62f8f055d8a7";
                break;
            case 3:
                logEvent = "0d161de239fb7939c4d483c7f10fa2e3";
                break;
            case 4:
                logEvent = "537dc57e13433a622a598af6d66bfa76";
                break;
            case 5:
                logEvent = "cd177132df40c87ad222257c46d86319";
                break;
            case 6:
                logEvent = "a5b0ac4086e5417d5d4b076d38bc66aa";
                break;
            case 7:
                logEvent = "59854d971407f10ebe5b80fc945cc33f";
                break;
            case 8:
                logEvent = "a3bb341d27dd08fe0230ba29bf6e05d9";
                break;
            case 9:
                logEvent = "44050ab24b8a7a804cffd77c546f9a52";
                break;
            case 16:
                logEvent = "313feb9fdb407bcf03a28ce0e1e3765d";
                break;
            default:
                break;
        }

        if (statService != null) {
            if (data != null) {
                statService.eventWithData(logEvent, data);
            } else {
                statService.event(logEvent);
            }
        }
    }
}
