package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaGateway;

/** One gateway of the user's homes (no member of it is called). */
public class TuyaGateway implements ITuyaGateway {
}
