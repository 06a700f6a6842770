package com.tuya.smart.camera.utils;

import android.os.SystemClock;
import android.view.View;

/** Click listening that lets one click through per half second of a view (a quick second tap is dropped). */
public final class RXClickUtils {
    private static final long WINDOW = 500;

    private RXClickUtils() {
    }

    public interface IRxCallback {
        void rxOnClick(View view);
    }

    public static void clickView(View view, IRxCallback callback) {
        if (view == null) {
            return;
        }
        long[] last = {-WINDOW};
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (now - last[0] >= WINDOW) {
                last[0] = now;
                callback.rxOnClick(v);
            }
        });
    }
}
