/*
 * Adds no members of its own, so it acts as a plain Business.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class DefaultBusiness extends Business {

}
