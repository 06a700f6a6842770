package com.tuya.sdk.blescan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the BLE scan library's scanner (the library is not in the tree). No BLE radio is here: a request that
 * is added starts, runs for its duration and stops, or is cancelled when removed; it finds no device.
 */
public class TuyaBleScanner {
    private static TuyaBleScanner instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ScanRequest> running = new ArrayList<>();

    public static synchronized TuyaBleScanner newInstance(Context context) {
        if (instance == null) {
            instance = new TuyaBleScanner();
        }
        return instance;
    }

    public void addScanRequest(final ScanRequest request) {
        if (request == null) {
            return;
        }
        synchronized (running) {
            if (running.contains(request)) {
                return;
            }
            running.add(request);
        }
        if (request.response != null) {
            request.response.onScanStart();
        }
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                boolean wasRunning;
                synchronized (running) {
                    wasRunning = running.remove(request);
                }
                if (wasRunning && request.response != null) {
                    request.response.onScanStop();
                }
            }
        }, request, SystemClock.uptimeMillis() + Math.max(0L, request.duration));
    }

    public void removeScanRequest(ScanRequest request) {
        boolean wasRunning;
        synchronized (running) {
            wasRunning = running.remove(request);
        }
        handler.removeCallbacksAndMessages(request);
        if (wasRunning && request.response != null) {
            request.response.onScanCancel();
        }
    }
}
