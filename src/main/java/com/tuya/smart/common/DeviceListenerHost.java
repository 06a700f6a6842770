package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

/**
 * The device protocol listeners' owner that its event and result dispatchers are made for; its handler runs
 * the results posted to the listeners on the main thread.
 */
public class DeviceListenerHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
