package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

/**
 * The request helper of the sharing manager (SingletonManager).
 */
public class SingletonHelper extends Business {
}
