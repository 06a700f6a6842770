/*
 * Implements the plugin interface by handing every request for a smart-door object straight to
 * SmartDoorFactory.getInstance(), keeping no state of its own, so whatever that factory returns is
 * what callers of the plugin receive.
 */
package com.tuya.smart.community.internal.sdk.android.smartdoor.plugin;

import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoor;
import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoorPlugin;
import com.tuya.smart.community.internal.sdk.android.smartdoor.SmartDoorFactory;

import unnamed.Tracer;

public class SmartDoorPluginImpl implements ITuyaCommunitySmartDoorPlugin {
    /**
     * Called by whoever obtained this plugin through the interface registered in
     * CommunitySmartDoorPlugin.configure().
     */
    @Override
    public ITuyaCommunitySmartDoor getTuyaCommunitySmartDoorInstance() {
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        // Result comes solely from the factory on each call; nothing is cached in this class.
        return SmartDoorFactory.getInstance();
    }
}
