/*
 * Wraps a click listener so it runs at most once per interval on a view, dropping taps that come
 * sooner. Every two-argument method routes to setOnClickListener, which uses the 500 ms interval.
 * Only the three-argument setThrottledClickListener takes its own interval.
 */
package com.tuya.smart.uispecs.component.util;

import android.os.SystemClock;
import android.view.View;

/** Click listeners that take quick repeated taps on a view as one, so a page opens once. */
public class ClickThrottle {
    /** Taps on one view closer together than this are one tap. */
    private static final long INTERVAL_MS = 500;

    public static void setOnClickListener(View view, final View.OnClickListener listener) {
        setThrottledClickListener(view, INTERVAL_MS, listener);
    }

    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    /** Taps closer together than intervalMs are one tap. */
    public static void setThrottledClickListener(View view, final long intervalMs, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts one interval in the past so the first tap always passes; each call keeps its
            // own time.
            private long lastClick = -intervalMs;

            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot and does not jump when the wall clock is
                // changed.
                long now = SystemClock.elapsedRealtime();
                // Dropped taps do not move lastClick: with 500 ms, taps at 1000, 1300 and 1500 run
                // at 1000 and 1500.
                if (now - lastClick >= intervalMs) {
                    lastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setSafeClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void bind(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setThrottledClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setOnThrottledClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }
}
