package com.tuya.community.android.smartdoor.api;

/**
 * The SDK's door API that the smart door plugin hands out; no caller of the tree asks it for
 * anything yet (the door screens call unnamed.CommunityDoorApi).
 */
public interface ITuyaCommunitySmartDoor {
}
