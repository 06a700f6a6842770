package com.tuya.smart.home.sdk;

/** The home SDK's build settings: a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
