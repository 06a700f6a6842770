/*
 * Animates a marker icon along a path on an AMap map, behind the ITuyaMovingMarker interface. The
 * static initMovingMarker is the only way to get an instance. It adds a marker carrying the
 * caller's bitmap, wraps it in a MovingPointOverlay with the requested total duration, and loads
 * the first path if one was given. After that, setPoints replaces the path, startSmoothMove runs
 * the overlay along whatever path was last loaded, and setMoveListener forwards the overlay's
 * progress callbacks to a caller listener. Points always pass through
 * MapPrivacyHelper.toLatLngList, which turns TuyaLatLonPoint values into AMap LatLng before they
 * reach the overlay. remove takes the marker off the map and sets the isRemoved flag; getId
 * reports the marker's id.
 */
package com.tuya.smart.map.amap.bean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.inter.ITuyaMoveListener;
import com.tuya.smart.map.inter.ITuyaMovingMarker;
import com.tuya.smart.map.inter.MovingMarkerParams;

import java.util.List;

import unnamed.MapPrivacyHelper;
import unnamed.Tracer;

public class AmapTuyaMapMovingMarker implements ITuyaMovingMarker {
    /**
     * Drives the animation by moving smoothMarker, so both fields point at the same map marker.
     * Path, start and listener calls all go through this object and are skipped while it is null.
     */
    private MovingPointOverlay movingPoint;
    /**
     * The marker placed on the map, used for getId and deleted by remove; each use checks it for
     * null first.
     */
    private Marker smoothMarker;
    /**
     * Becomes true only inside remove(), and only when a marker existed; nothing resets it, so
     * once true it stays true.
     */
    private boolean isRemoved;

    /**
     * Private so instances come only from initMovingMarker, which fills in both the marker and the
     * overlay.
     */
    private AmapTuyaMapMovingMarker() {
    }

    /**
     * Builds the marker and its overlay in one step. The overlay needs the marker to exist
     * already, which is why addMarker runs before the MovingPointOverlay constructor. The params
     * supply the icon bitmap, the total duration for the whole path and an optional starting path.
     */
    public static ITuyaMovingMarker initMovingMarker(AMap aMap, final MovingMarkerParams tuyaMovingMarkerOptions) {
        AmapTuyaMapMovingMarker tuyaMovingMarker = new AmapTuyaMapMovingMarker();
        // Only the icon is set here, with no position, so where the marker sits is left to the
        // overlay once a path is loaded.
        Marker marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(tuyaMovingMarkerOptions.getIcon())));
        tuyaMovingMarker.smoothMarker = marker;

        // This local named smoothMarker is the overlay, not the marker field of the same name; it
        // is stored in movingPoint.
        MovingPointOverlay smoothMarker = new MovingPointOverlay(aMap, marker);
        // The duration covers the whole path rather than each segment, so a longer path with the
        // same duration makes the marker move faster.
        smoothMarker.setTotalDuration(tuyaMovingMarkerOptions.getDuration());
        tuyaMovingMarker.movingPoint = smoothMarker;
        // With null points the overlay starts without a path, and startSmoothMove has nothing to
        // follow until setPoints is called.
        if (tuyaMovingMarkerOptions.getPoints() != null) {
            tuyaMovingMarker.movingPoint.setPoints(MapPrivacyHelper.toLatLngList(tuyaMovingMarkerOptions.getPoints()));
        }
        return tuyaMovingMarker;
    }


    /**
     * Returns the AMap marker id, or an empty string when there is no marker, so callers never
     * receive null from this method.
     */
    @Override
    public String getId() {
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        if (smoothMarker != null) {
            return smoothMarker.getId();
        }
        return "";
    }

    /**
     * Reports only removals done through this wrapper's remove(); a marker removed some other way
     * still reads as false here.
     */
    @Override
    public boolean isRemoved() {
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        // Read into a local and returned unchanged; nothing in this method changes the flag.
        boolean removed = isRemoved;
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        return removed;
    }


    /**
     * Takes the marker off the map and marks this wrapper removed. When the marker is null nothing
     * happens and isRemoved stays false. The overlay is not touched here. A second call calls
     * marker.remove() again, and the flag simply stays true.
     */
    @Override
    public void remove() {
        if (smoothMarker != null) {
            smoothMarker.remove();
            isRemoved = true;
        }
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
    }

    public void setMoveListener(final ITuyaMoveListener moveListener) {
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        if (movingPoint != null) {
            // The wrapper captures moveListener as a final variable, so the object it forwards to
            // is fixed when setMoveListener is called.
            movingPoint.setMoveListener(new MovingPointOverlay.MoveListener() {
                @Override
                public void move(final double v) {
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    // Checked on every callback, because a null moveListener still installs a
                    // wrapper; in that case the wrapper just ignores the progress values.
                    if (moveListener != null) {
                        moveListener.move(v);
                    }
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.trace();
                    Tracer.traceCode(0);
                    Tracer.traceCode(0);
                    Tracer.trace();
                }
            });
        }
    }

    /**
     * Replaces the overlay's whole path with the converted list rather than appending to it. It is
     * ignored when there is no overlay. The new path applies to the next startSmoothMove.
     */
    @Override
    public void setPoints(List<TuyaLatLonPoint> points) {
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        if (movingPoint != null) {
            movingPoint.setPoints(MapPrivacyHelper.toLatLngList(points));
        }
    }

    /**
     * Starts the overlay along its current path, using the duration set at creation; it does
     * nothing without an overlay.
     */
    @Override
    public void startSmoothMove() {
        if (movingPoint != null) {
            movingPoint.startSmoothMove();
        }
    }
}
