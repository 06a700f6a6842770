/*
 * Empty subclass of the network Business base class that adds no members.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class FeedbackBusiness extends Business {
}
