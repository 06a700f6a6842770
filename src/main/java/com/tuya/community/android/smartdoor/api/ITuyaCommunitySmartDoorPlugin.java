package com.tuya.community.android.smartdoor.api;

/**
 * The smart door module of the community SDK.
 */
public interface ITuyaCommunitySmartDoorPlugin {
    ITuyaCommunitySmartDoor getTuyaCommunitySmartDoorInstance();
}
