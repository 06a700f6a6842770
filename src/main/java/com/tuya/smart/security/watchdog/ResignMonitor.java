package com.tuya.smart.security.watchdog;

import com.tuya.smart.security.watchdog.api.ICheckSignatureCallback;

/**
 * The app's signature monitor: TuyaSecurityMonitor adds the signature-check callback of its config. The
 * callback has no member to call, so adding keeps nothing.
 */
public class ResignMonitor {
    public static void addResignCheckCallback(ICheckSignatureCallback callback) {
    }
}
