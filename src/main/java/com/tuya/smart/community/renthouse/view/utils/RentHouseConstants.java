/*
 * Holds shared values for the rental-house screens and one hook into the community H5 host. The
 * three key strings are read from BundleKeys once, when the class is first initialised, and the
 * icon key list is fixed. registerRefreshListener looks up the H5 host service on each call and
 * hands the listener to it.
 */
package com.tuya.smart.community.renthouse.view.utils;

import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.h5.host.listener.H5HostRefreshResultListener;

import unnamed.BundleKeys;
import unnamed.Tracer;

/**
 * Declared abstract, so it cannot be instantiated; every field and method is static.
 */
public abstract class RentHouseConstants {
    /**
     * These are static final and set during class initialisation, so later changes to what
     * BundleKeys returns are not seen through these fields.
     */
    public static final String primaryKey = BundleKeys.getPrimaryKey();
    public static final String secondaryKey = BundleKeys.getSecondaryKey();
    public static final String tertiaryKey = BundleKeys.getTertiaryKey();

    /**
     * Twelve keys in the same order as facilityNames in RentHouseUtils, bed first and heating
     * last, so an index into one names the same facility in the other. Reordering or adding to one
     * list without the other breaks that pairing.
     */
    public static final String[] facilityIconKeys = new String[]{
            "bed",
            "wardrobe",
            "sofa",
            "desk",
            "wifi",
            "tv",
            "aircondition",
            "washmachine",
            "fridge",
            "waterheater",
            "gascook",
            "heatair",
    };

    static {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
    }

    public static void registerRefreshListener(H5HostRefreshResultListener listener){
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        // The host service is found by its class name through ServiceRouter on every call and cast
        // directly. If the lookup yields null, the register call below throws
        // NullPointerException.
        AbsCommunityH5HostService h5HostService = ((AbsCommunityH5HostService) ServiceRouter.getInstance().findServiceByName(
                AbsCommunityH5HostService.class.getName()));
        h5HostService.registerRefreshResultListener(listener);
    }
}
