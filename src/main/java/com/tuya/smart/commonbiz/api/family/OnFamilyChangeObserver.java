package com.tuya.smart.commonbiz.api.family;

/** Told when another house becomes the current one. */
public interface OnFamilyChangeObserver {
    void onFamilyShift(long homeId, String name);
}
