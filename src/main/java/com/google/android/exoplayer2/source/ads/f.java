/*
 * Turns the overlay views reported by an AdsLoader.AdViewProvider into an immutable list of
 * AdsLoader.OverlayInfo, with one entry per view in the provider's array order. Method a does this
 * conversion, and the deprecated b always returns a fresh empty View array. Both methods are
 * static and keep no state between calls, so they can be called in any order.
 */
package com.google.android.exoplayer2.source.ads;

import android.view.View;

import com.google.common.collect.ImmutableList;

import java.util.List;

import unnamed.Tracer;

public final class f {

    /**
     * Calls getAdOverlayViews() once and wraps each view in turn, then returns the built
     * ImmutableList. An empty array gives an empty list. A null array would make the for-each loop
     * throw a NullPointerException before anything is built.
     */
    public static List a(AdsLoader.AdViewProvider adViewProvider) {
        ImmutableList.Builder overlayInfos = new ImmutableList.Builder();
        View[] adOverlayViews = adViewProvider.getAdOverlayViews();
        for (View view : adOverlayViews) {
            // Every view gets the same second constructor argument, 0, so nothing here tells one
            // overlay from another. If the provider reports the same view twice, the list holds
            // two entries for it.
            com.google.android.exoplayer2.source.ads.AdsLoader.OverlayInfo overlayInfo = new com.google.android.exoplayer2.source.ads.AdsLoader.OverlayInfo(view, 0);
            overlayInfos.add(overlayInfo);
        }
        // The list is fixed here, before the Tracer calls that follow, and none of those calls
        // receives it. The immutable value built from the provider's views is exactly what the
        // caller gets back.
        ImmutableList list = overlayInfos.build();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        return list;
    }

    /**
     * The result is always a new zero-length array, so a caller that loops over it does no work.
     * Method a is the one that turns the provider's views into data.
     */
    @Deprecated
    public static View[] b(AdsLoader.AdViewProvider provider) {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        return new View[0];
    }
}
