package com.tuya.community.android.visualspeak.api;

/** The door stations' calls (no member of it is called by the built screens yet). */
public interface ITuyaCommunityAccessControl {
}
