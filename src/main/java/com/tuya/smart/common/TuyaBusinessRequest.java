/*
 * A Business subclass that adds nothing and keeps all inherited behaviour.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class TuyaBusinessRequest extends Business {
}
