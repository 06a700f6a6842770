/*
 * Declares the entry point for opening a work order for a room and its members, leaving the
 * implementation to subclasses.
 */
package com.tuya.smart.community.workorderapi;

import android.app.Activity;

import unnamed.MicroService;

public abstract class AbsSmartWorkOrderService extends MicroService {


    public abstract void openWorkOrder(Activity activity, String roomId, String members);
}
