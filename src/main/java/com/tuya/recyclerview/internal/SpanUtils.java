/*
 * Reduces the per-span positions of a staggered grid to a single number, by returning the largest
 * int in an array with one linear pass.
 */
package com.tuya.recyclerview.internal;

import unnamed.Tracer;

/**
 * Span Utils (StaggeredGridLayoutManager).
 */
public class SpanUtils {
    /**
     * Called by LayoutManagerUtils.getLastVisiblePosition with one entry per span. The array is
     * only read, never changed, so the caller can keep using it after the call.
     */
    public static int findMax(int[] in) {
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        // Starting at Integer.MIN_VALUE lets the first element win its comparison, even if it is
        // negative. An empty array returns Integer.MIN_VALUE unchanged.
        int max = Integer.MIN_VALUE;
        // A null array throws NullPointerException here, because the for-each loop reads its
        // length. For {3, -1, 5}, max goes from MIN_VALUE to 3, stays at 3, then becomes 5.
        for (int value : in) {
            // The strict comparison keeps the first of several equal values. For plain ints this
            // cannot change the returned number.
            if (value > max) {
                max = value;
            }
        }

        // The result is one of the array's own values, or MIN_VALUE when the array is empty.
        return max;
    }
}
