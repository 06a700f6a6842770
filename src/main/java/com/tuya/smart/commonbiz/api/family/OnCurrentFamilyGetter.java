package com.tuya.smart.commonbiz.api.family;

/** Told the current house once it is known. */
public interface OnCurrentFamilyGetter {
    void onCurrentFamilyInfoGet(long homeId, String name);
}
