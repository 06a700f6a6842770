package com.tuya.smart.common;

/** The handler the SDK gives its secured preferences for a key made again; the store makes none here. */
public class PreferenceRecoveryHandler {
}
