package com.tuya.smart.camera.base.business;

import com.tuya.smart.android.network.Business;

/**
 * The camera panel's cloud requests.
 */
public class HBusiness extends Business {
}
