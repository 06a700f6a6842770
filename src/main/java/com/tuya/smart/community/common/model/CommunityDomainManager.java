/*
 * Gives callers a static default domain string for the community module; the single method touches
 * the app config singleton and a series of Tracer calls, then returns a fixed empty string, so it
 * keeps no state and needs no call order.
 */
package com.tuya.smart.community.common.model;

import androidx.annotation.Keep;

import com.tuyasmart.stencil.app.AppConfig;

import unnamed.Tracer;

@Keep
public class CommunityDomainManager {
    /**
     * The AppConfig instance is fetched but never read, and each Tracer call gets only the
     * constant 0 or nothing, so no input changes the returned value.
     */
    public static String getDefaultDomain() {
        AppConfig.getInstance();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        return "";
    }
}
