/*
 * Receives a broadcast and hands its intent to the shared doorbell-call service, which handles the
 * notification action it carries.
 */
package com.tuya.smart.camera.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Tracer;

public class DoorbellCallBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The trace calls take only a constant 0 or no argument, so the intent is not read or
        // changed before it reaches the service.
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        // When no shared service instance exists, the broadcast is dropped without error. The
        // intent is passed on as received, so the service decides which action it holds and what
        // to do with it.
        if (DoorBellCallService.getSharedInstance() != null){
            DoorBellCallService.getSharedInstance().handleNotificationAction(intent);
        }

    }
}
