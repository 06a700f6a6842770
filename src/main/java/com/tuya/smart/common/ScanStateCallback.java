package com.tuya.smart.common;

/** Hears how the scan of a SIG mesh search goes (the search presenter hands one out; nothing tells it anything yet). */
public interface ScanStateCallback {
}
