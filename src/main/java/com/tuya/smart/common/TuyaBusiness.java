/*
 * Subclass of the network Business class that adds no members of its own.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class TuyaBusiness extends Business {
}
