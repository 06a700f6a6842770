/*
 * Adds pooled allocation and value equality to Android's PointF for float coordinates. obtain
 * takes an instance from one static pool and overwrites its coordinates, building a new point only
 * when the pool yields null; recycle hands an instance back so a later obtain can reuse it.
 * Because that pool is shared by every caller and by the FPoint3 subclass, a point must not be
 * used after it has been recycled. equals compares both coordinates exactly, while hashCode is
 * built from y alone.
 */
package com.autonavi.base.amap.mapcore;

import android.graphics.PointF;

import com.autonavi.ae.gmap.maploader.Pools;

import unnamed.Tracer;

/**
 * Mutable point whose x and y fields come from PointF; an instance made with either constructor or
 * taken from obtain can be passed to recycle.
 */
public class FPoint extends PointF {
    /**
     * Static, so one pool serves all callers and every subclass instance, since it is typed on
     * FPoint; it is created with a size argument of 32.
     */
    private static final Pools.SynchronizedPool<FPoint> M_POOL = new Pools.SynchronizedPool<>(32);

    /**
     * Puts this point back in the shared pool without clearing x and y, because obtain overwrites
     * them on reuse. The caller gives the object up here: a reference kept afterwards may see its
     * coordinates change when someone else obtains it. An FPoint3 recycled here joins the same
     * pool.
     */
    public void recycle() {
        M_POOL.release(this);
    }

    /**
     * Returns a point at (x, y), reusing a pooled instance when there is one. Example: after
     * a.recycle(), obtain(3f, 4f) can return a itself with x = 3 and y = 4. A reused instance can
     * be an FPoint3, whose colorIndex is left as it was.
     */
    public static FPoint obtain(float x, float y) {
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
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
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        // Reuse a pooled point when one is available.
        FPoint fPoint = M_POOL.acquire();
        // A null from acquire means the pool had nothing to hand out, so a fresh point is built
        // directly with the requested coordinates.
        if (fPoint == null) {
            fPoint = new FPoint(x, y);
        } else {
            // A reused point still holds the coordinates it had when recycled; set replaces both
            // so no old value leaks into the result.
            fPoint.set(x, y);
        }
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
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
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        return fPoint;
    }

    /**
     * Same pooling path as obtain(x, y) but yields the origin; a new point starts with the default
     * 0 field values and a reused one is reset explicitly.
     */
    public static FPoint obtain() {
        Tracer.record(0);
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
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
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
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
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
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        FPoint fPoint = M_POOL.acquire();
        if (fPoint == null) {
            fPoint = new FPoint();
        } else {
            // Without this reset a reused point would come back with the coordinates from its
            // previous use instead of (0, 0).
            fPoint.set(0.0f, 0.0f);
        }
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
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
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
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        return fPoint;
    }

    /**
     * Two points are equal when the argument is an FPoint and both x and y match under float ==,
     * so an FPoint3 equals a plain FPoint at the same place whatever its colorIndex.
     */
    @Override
    public boolean equals(Object o) {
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
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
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
        Tracer.touch();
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
        Tracer.touch();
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
        Tracer.touch();
        Tracer.touch();
        // An argument that is null or not an FPoint is rejected before the cast.
        if (!(o instanceof FPoint)) {
            return false;
        }
        PointF pointF = (FPoint) o;
        if (pointF == null) {
            return false;
        }
        // Float == treats 0.0f and -0.0f as equal and never matches NaN, so a point holding a NaN
        // coordinate is not even equal to itself.
        return this.x == pointF.x && this.y == pointF.y;
    }

    /**
     * The hash is the IEEE 754 bit pattern of y multiplied by 37, with int overflow wrapping
     * around.
     */
    @Override
    public int hashCode() {
        Tracer.record(0);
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
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Float.floatToIntBits(this.x);
        // Only y contributes to the hash.
        int floatToIntBits = Float.floatToIntBits(this.y) * 37;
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
        Tracer.record(0);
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
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.touch();
        Tracer.touch();
        Tracer.touch();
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
        Tracer.record(0);
        Tracer.touch();
        Tracer.record(0);
        // Example: y = 1.0f has bits 0x3F800000 = 1065353216; times 37 gives 39418068992, which
        // wraps to 763363328. Points that differ only in x share a hash, so hashed collections
        // place them in the same bucket.
        return floatToIntBits;
    }

    /**
     * Sets both coordinates directly; obtain(x, y) takes this path when the pool yields nothing.
     */
    public FPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Leaves x and y at their default 0, which obtain() relies on when it builds a fresh origin
     * point.
     */
    public FPoint() {
    }
}
