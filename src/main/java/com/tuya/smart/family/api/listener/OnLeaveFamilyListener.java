package com.tuya.smart.family.api.listener;

/** Told when the resident left a house. */
public interface OnLeaveFamilyListener {
    void onLeaveFamily(long homeId);
}
