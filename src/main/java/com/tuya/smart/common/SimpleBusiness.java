/*
 * Business subclass adding no members; it uses the inherited request behaviour as is.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class SimpleBusiness extends Business {
}
