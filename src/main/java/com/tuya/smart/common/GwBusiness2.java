/*
 * Subclass of Business that adds no members of its own.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class GwBusiness2 extends Business {
}
