package com.tuya.sdk.blescan;

/** Stands in for the BLE scan library's result filter (the library is not in the tree). */
public interface ScanFilter {
    /** Whether the result is wanted; may hang what it parsed on the result. */
    boolean filter(ScanLeBean bean);

    /** The same check, leaving the result as it is. */
    boolean filterOnly(ScanLeBean bean);
}
