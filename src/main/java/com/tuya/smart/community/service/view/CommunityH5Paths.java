/*
 * Six relative page paths are built once, when the class is first initialised, and exposed as
 * format strings whose %s slots are filled in order. Four paths take blockId, roomId and a title.
 * Two take only blockId and a title. The title's query key comes from BundleKeys.titleKey() at
 * initialisation.
 */
package com.tuya.smart.community.service.view;

import unnamed.BundleKeys;
import unnamed.Tracer;

public class CommunityH5Paths {
    /**
     * These constants are assigned in the static block from a method call, so they are not
     * compile-time constants and are read from this class at runtime rather than copied into
     * callers.
     */
    public static final String surveyUrl;
    public static final String announcementUrl;
    public static final String feeUrl;
    public static final String elevatorUrl;
    public static final String environmentUrl;
    public static final String appointmentUrl;

    static {
        // All of these calls finish before the first field is assigned, and none of their results
        // feed into the paths.
        Tracer.trace(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.tick();
        Tracer.trace(0);
        // With String.format(surveyUrl, "b1", "r2", "Notice"), the result is
        // "/survey/v2?blockId=b1&roomId=r2&<titleKey>=Notice". Arguments are inserted as given,
        // with no URL-encoding.
        surveyUrl = "/survey/v2?blockId=%s&roomId=%s&" + BundleKeys.titleKey() + "=%s";
        announcementUrl = "/announcement/v2?blockId=%s&roomId=%s&" + BundleKeys.titleKey() + "=%s";
        feeUrl = "/subPackage/views/fee/v2/index?blockId=%s&roomId=%s&" + BundleKeys.titleKey() + "=%s";
        elevatorUrl = "/smart/elevator/v2?blockId=%s&roomId=%s&" + BundleKeys.titleKey() + "=%s";
        // This path and the next take only two arguments, blockId then title. A roomId passed
        // second would land in the title slot.
        environmentUrl = "/subPackage/views/environment/index?blockId=%s&" + BundleKeys.titleKey() + "=%s";
        appointmentUrl = "/subPackage/views/appointmentSite/index?blockId=%s&" + BundleKeys.titleKey() + "=%s";
    }
}
