/*
 * Subclass of Business that adds no members and only inherits Business behaviour.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class BusinessRequest3 extends Business {
}
