/*
 * Subclass of the network Business type that adds no behavior.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

public class BlueMeshBusiness extends Business {
}
