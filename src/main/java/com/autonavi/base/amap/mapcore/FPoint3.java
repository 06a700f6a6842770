/*
 * Extends the pooled float point with an integer colorIndex carried alongside the coordinates. The
 * index starts at -1 and is set either by the three-argument constructor or by setColorIndex.
 * Equality, hashing and pooling all come unchanged from FPoint, so the index plays no part in
 * them.
 */
package com.autonavi.base.amap.mapcore;

import unnamed.Tracer;

/**
 * Being an FPoint, an instance passed to recycle enters the FPoint pool, and a later FPoint.obtain
 * may return it typed as FPoint.
 */
public class FPoint3 extends FPoint {
    /**
     * -1 is what a point built with the no-argument constructor holds until setColorIndex runs;
     * there is no range check, so any int, negative ones included, is stored as given.
     */
    public int colorIndex = -1;

    /**
     * Coordinates go through FPoint's constructor first, then the index is stored unchanged.
     */
    public FPoint3(float x, float y, int colorIndex) {
        super(x, y);
        this.colorIndex = colorIndex;
    }

    /**
     * Leaves x and y at 0 and colorIndex at its initializer value of -1.
     */
    public FPoint3() {
    }

    public void setColorIndex(int colorIndex) {
        // The Tracer calls around the assignment use only the constant 0 and feed nothing into the
        // stored value.
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        // This is the only state change in the method; because colorIndex is public, a direct
        // write to the field has the same effect as calling this setter.
        this.colorIndex = colorIndex;
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
    }
}
