package com.tuya.smart.gzlminiapp.core.track;

import android.os.SystemClock;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance;

/** Logs how long a mini-app's page took to load. */
public class MiniAppTrack {

    public static void trackViewLoaded(MiniAppInstance miniApp) {
        L.i("MiniAppTrack", miniApp.getAppId() + " view loaded in "
                + (SystemClock.elapsedRealtime() - miniApp.getStartTime()) + " ms");
    }
}
