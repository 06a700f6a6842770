/*
 * callStart stamps the wall clock and callEnd logs the difference, so a call begun at 1000 ms and
 * ended at 1250 ms logs "took 250 ms"; callFailed logs only the failure's message.
 */
package com.tuya.smart.android.network.http;

import com.tuya.smart.android.common.utils.L;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Logs how long each HTTP call of the SDK took, and why one failed.
 */
public class HttpEventListener extends EventListener {
    private static final String TAG = "HttpEventListener";

    /**
     * A new listener is built for each call, so calls running at once never overwrite each other's
     * startMillis.
     */
    public static final EventListener.Factory FACTORY = call -> new HttpEventListener();

    private long startMillis;

    @Override
    public void callStart(Call call) {
        startMillis = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Call call) {
        L.d(TAG, call.request().url() + " took " + (System.currentTimeMillis() - startMillis) + " ms");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        L.e(TAG, call.request().url() + " failed: " + ioe.getMessage());
    }
}
