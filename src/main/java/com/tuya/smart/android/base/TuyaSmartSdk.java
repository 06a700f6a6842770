package com.tuya.smart.android.base;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * The SDK's start under the name part of the code uses: the same application and event bus.
 */
public class TuyaSmartSdk extends TuyaSdk {
}
