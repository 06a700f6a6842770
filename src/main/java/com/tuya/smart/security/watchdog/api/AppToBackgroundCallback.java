package com.tuya.smart.security.watchdog.api;

/** What the app's background monitor tells when the app goes to the background; no member of it is called yet. */
public interface AppToBackgroundCallback {
}
