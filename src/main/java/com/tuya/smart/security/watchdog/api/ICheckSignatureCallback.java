package com.tuya.smart.security.watchdog.api;

/** What the signature monitor tells when it has checked the app's signature; no member of it is called yet. */
public interface ICheckSignatureCallback {
}
