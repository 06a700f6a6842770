/*
 * Gives the file transfer code its log and native library loader: the builder's own when it set
 * them, otherwise Android's Log and System.loadLibrary.
 */
package com.tuya.smart.p2pfiletrans;

import android.util.Log;

import com.tuya.smart.p2pfiletrans.toolkit.api.ILibLoader;
import com.tuya.smart.p2pfiletrans.toolkit.api.ILog;

/**
 * What the file transfer SDK was built with: its log and library loader, else the platform's.
 */
class SdkGlobals {
    /**
     * While null, both getters return the platform fallbacks; they read it on every call, so a
     * builder assigned later takes effect on the next call.
     */
    static TuyaP2pFileTransSDKManager.Builder builder;

    private static final ILog PLATFORM_LOG = new ILog() {
        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }
    };

    static ILog getLog() {
        return builder != null && builder.getILog() != null ? builder.getILog() : PLATFORM_LOG;
    }

    static ILibLoader getLibLoader() {
        // Each part falls back on its own, so a builder with a log but no loader still uses
        // System.loadLibrary.
        return builder != null && builder.getILibLoader() != null ? builder.getILibLoader() : System::loadLibrary;
    }
}
