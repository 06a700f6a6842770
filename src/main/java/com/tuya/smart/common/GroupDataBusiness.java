package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

/**
 * The requests of a home's group data; a home asks none of its own yet.
 */
public class GroupDataBusiness extends Business {
}
