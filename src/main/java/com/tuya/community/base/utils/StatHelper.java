/*
 * Reports an event identifier to the StatService looked up through ServiceManager, and does
 * nothing when that service is not available.
 */
package com.tuya.community.base.utils;

import com.tuya.smart.statapi.StatService;

import unnamed.Tracer;

public class StatHelper {
    public static void report(String holdId) {
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        // The service is looked up by its class name on every call rather than being cached in
        // this class.
        StatService statService = unnamed.ServiceManager.getInstance().<StatService>getService(StatService.class.getName());
        // A missing service yields null here, so the report is dropped without any error. holdId
        // is passed on as given, with no check for null.
        if (statService != null) {
            statService.event(holdId);
        }
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
    }
}
