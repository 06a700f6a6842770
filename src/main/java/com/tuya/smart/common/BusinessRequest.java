/*
 * Empty subclass of Business; its no-argument constructor adds no setup.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

/**
 * network request
 */
public class BusinessRequest extends Business {


    public BusinessRequest() {

    }


}
