/*
 * Sets up the SDK's globals and native libraries, and hands out the shared SDK object. A caller
 * fills a Builder with a logger and a library loader. build() stores the Builder in SdkGlobals and
 * then loads the native libraries, logging and loading through those globals. getP2pFileTransSDK
 * creates the P2pFileTransSDKImpl instance on its first call and returns that same instance
 * afterwards.
 */
package com.tuya.smart.p2pfiletrans;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.tuya.smart.p2pfiletrans.api.TuyaP2pFileTransSDKInterface;
import com.tuya.smart.p2pfiletrans.toolkit.api.ILibLoader;
import com.tuya.smart.p2pfiletrans.toolkit.api.ILog;

@SuppressLint("TuyaLogUse")
@Keep
public class TuyaP2pFileTransSDKManager {
    public static final String TAG = "TuyaP2pFileTransSDKManager";
    /**
     * Set to true only after all three libraries have loaded; volatile so that other threads see
     * the change.
     */
    public static volatile boolean mIsLibLoaded = false;

    public static TuyaP2pFileTransSDKInterface getP2pFileTransSDK() {
        if (P2pFileTransSDKImpl.instance == null) {
            P2pFileTransSDKImpl.instance = new P2pFileTransSDKImpl();
        }
        return P2pFileTransSDKImpl.instance;
    }

    @Keep
    public static class Builder {
        public ILog mILog;
        public ILibLoader mILibLoader;

        public Builder() {
        }

        public Builder setILog(ILog log) {
            mILog = log;
            return this;
        }


        public ILog getILog() {
            return mILog;
        }

        public ILibLoader getILibLoader() {
            return mILibLoader;
        }

        public Builder setILibLoader(ILibLoader iLibLoader) {
            mILibLoader = iLibLoader;
            return this;
        }

        public void build() {
            // Must come before init(), because loadLibraries reaches the logger and the loader
            // through SdkGlobals.
            SdkGlobals.builder = this;
            init();
        }

    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static void init() {
        // load native libs.
        TuyaP2pFileTransSDKManager.loadLibraries();
    }

    public static void loadLibraries() {
        SdkGlobals.getLog().i(TAG, "loadLibrary p2p file trans sdk libs");
        // Once loading succeeds, later calls only log. After a failure the flag stays false, so
        // the next call tries all three libraries again in the same order.
        if (!mIsLibLoaded) {
            try {
                SdkGlobals.getLibLoader().loadLibrary("TYAvLogSDK");
                SdkGlobals.getLibLoader().loadLibrary("TYP2PSDK");
                SdkGlobals.getLibLoader().loadLibrary("TuyaP2PFileTransSDK");
                mIsLibLoaded = true;
            } catch (Exception e) {
                SdkGlobals.getLog().e(TAG, "loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }
    }
}
