/*
 * Holds a list of TuyaCommunityMonthlyCardOrderBean entries together with a separate hasMore flag,
 * each with its own getter and setter. The two fields are independent: no method reads one while
 * handling the other, so a caller that stores a list must set the flag itself. Getters copy their
 * field into a local and return that local. Tracer calls are interleaved around the copies and are
 * passed only the constant 0 or nothing.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

import unnamed.Tracer;

/**
 * Mutable holder with no constructor logic. data starts as null and hasMore as false until their
 * setters run, and neither setter checks its argument.
 */
public class TuyaCommunityMonthlyCardOrderListBean {

    /**
     * Returns the very list reference stored by setData, not a copy, so edits made through the
     * returned list show up in later calls. It returns null if setData was never called or was
     * given null.
     */
    public List<TuyaCommunityMonthlyCardOrderBean> getData() {
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        // The field is read once here, midway through the Tracer calls, and this local is what the
        // final return hands back instead of a second read of the field.
        List<TuyaCommunityMonthlyCardOrderBean> data = this.data;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        return data;
    }

    /**
     * Reports the flag exactly as last passed to setHasMore, or false by default. It is not
     * derived from data, so an empty or null list can still come with true.
     */
    public boolean isHasMore() {
        boolean hasMore = this.hasMore;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        return hasMore;
    }

    private boolean hasMore;

    /**
     * Stores the caller's list as is, null and empty lists included, and runs no Tracer calls.
     * Later changes the caller makes to that same list are visible through getData.
     */
    public void setData(List<TuyaCommunityMonthlyCardOrderBean> data) {
        this.data = data;
    }

    public void setHasMore(boolean hasMore) {
        // The flag is assigned before any of the Tracer calls that follow, so the new value is
        // already stored while they run.
        this.hasMore = hasMore;
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
    }

    /**
     * Its default of null is what getData returns before the first setData. Being declared after
     * the methods changes nothing in Java.
     */
    private List<TuyaCommunityMonthlyCardOrderBean> data;

}
