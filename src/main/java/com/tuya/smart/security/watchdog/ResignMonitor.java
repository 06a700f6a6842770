package com.tuya.smart.security.watchdog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.tuya.smart.security.watchdog.api.ICheckSignatureCallback;

/**
 * The app's signature monitor: TuyaSecurityMonitor adds the signature-check callback of its config. It keeps
 * each callback added; the callback has no member to call yet.
 */
public class ResignMonitor {
    private static final List<ICheckSignatureCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    public static void addResignCheckCallback(ICheckSignatureCallback callback) {
        CALLBACKS.add(callback);
    }
}
