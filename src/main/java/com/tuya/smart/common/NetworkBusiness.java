/*
 * Empty subclass of Business that adds no members.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class NetworkBusiness extends Business {
}
