package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaOta;

/** The firmware upgrade of one device (no member of it is called). */
public class TuyaOta implements ITuyaOta {
}
