/*
 * Keeps a single BluetoothClient per process, created lazily on first initClient and reached
 * through a holder-class singleton.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.sdk.blelib.BluetoothClient;

public class BluetoothClientHolder2 {
    public volatile BluetoothClient client;

    public BluetoothClientHolder2() {
    }

    public static BluetoothClientHolder2 getInstance() {
        return BluetoothClientHolder2.SingletonHolder.INSTANCE;
    }

    /**
     * Double-checked locking on the class; volatile makes the new client visible to other threads.
     * Once a client exists, a later call with another context changes nothing.
     */
    public void initClient(Context context) {
        if (this.client == null) {
            synchronized(BluetoothClientHolder2.class) {
                if (this.client == null) {
                    this.client = new  BluetoothClient(context);
                }
            }
        }

    }


    /**
     * INSTANCE is built when getInstance first touches this class.
     */
    public static class SingletonHolder {
        public static BluetoothClientHolder2 INSTANCE = new BluetoothClientHolder2();

        public SingletonHolder() {
        }
    }
}
