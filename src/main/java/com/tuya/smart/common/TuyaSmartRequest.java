package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaSmartRequest;

/** The SDK's general request service: one for the app, which the device plugins hand out. */
public class TuyaSmartRequest implements ITuyaSmartRequest {
}
