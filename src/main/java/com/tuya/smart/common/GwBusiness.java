/*
 * Business subclass with no members of its own, so it behaves as Business.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class GwBusiness extends Business {

}
