/*
 * Draws a line on an AMap map behind the ITuyaMapPolyline interface. The public default
 * constructor leaves the polyline null. initPolyline must run first: it adds a line that starts at
 * the single point given in the params, with their width, colour and optional dotted style, and
 * returns this for chaining. addPoint appends one point, setPoints replaces the whole list, and
 * remove deletes the line once. getId, addPoint and remove use the polyline without a null check,
 * so calling them before initPolyline needs the field to be set already.
 */
package com.tuya.smart.map.amap.bean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.inter.ITuyaMapPolyline;
import com.tuya.smart.map.inter.PolylineParams;

import java.util.List;

import unnamed.MapPrivacyHelper;
import unnamed.Tracer;

public class AmapTuyaMapPolyline implements ITuyaMapPolyline {

    /**
     * Null until initPolyline assigns it.
     */
    private Polyline polyline;
    /**
     * Set to true by the first remove() call; it also stops later remove() calls from reaching the
     * polyline.
     */
    private boolean isRemoved;

    /**
     * Adds the new point to the PolylineOptions returned by getOptions, then passes that object's
     * point list to setPoints so the drawn line takes it up. Example: for a line with points A and
     * B, adding C ends with setPoints receiving A, B, C.
     */
    @Override
    public void addPoint(TuyaLatLonPoint point) {
        Tracer.traceCode(0);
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
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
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
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        PolylineOptions options = polyline.getOptions();
        // Reads latitude and longitude straight from the point; this path does not go through
        // MapPrivacyHelper, unlike setPoints.
        options.add(new LatLng(point.latitude, point.longitude));
        polyline.setPoints(options.getPoints());
    }

    /**
     * Returns the AMap polyline id; this requires initPolyline to have run, since the field is
     * dereferenced directly.
     */
    @Override
    public String getId() {
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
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
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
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
        Tracer.traceCode(0);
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
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        return polyline.getId();
    }

    /**
     * An instance method rather than a static factory, so it fills this object and returns it. For
     * example, new AmapTuyaMapPolyline().initPolyline(map, params) yields a ready wrapper.
     */
    public AmapTuyaMapPolyline initPolyline(AMap aMap, PolylineParams tuyaMapPolylineOptions) {
        // The line starts from just the one point in the params; more points come from addPoint or
        // setPoints.
        PolylineOptions options = new PolylineOptions().add(new LatLng(tuyaMapPolylineOptions.latitude, tuyaMapPolylineOptions.longitude)).width(tuyaMapPolylineOptions.width).color(tuyaMapPolylineOptions.color);
        // line style 1 and 2 select the two dotted line types
        switch (tuyaMapPolylineOptions.lineStyle) {
            case 1:
                options.setDottedLine(true);
                options.setDottedLineType(0);
                break;
            case 2:
                options.setDottedLine(true);
                options.setDottedLineType(1);
                break;
            // Any other lineStyle, including 0 and negative values, leaves the line solid.
            default:
                break;
        }
        // Calling initPolyline again adds a second line and overwrites this field, leaving the
        // earlier line on the map but out of this wrapper's reach.
        polyline = aMap.addPolyline(options);
        return this;
    }

    /**
     * Reflects only removals made through remove() on this wrapper.
     */
    @Override
    public boolean isRemoved() {
        Tracer.trace();
        Tracer.traceCode(0);
        return isRemoved;
    }

    /**
     * The flag, not a null check, guards this call, so the second and later calls do nothing; the
     * first call needs initPolyline to have run.
     */
    @Override
    public void remove() {
        if (!isRemoved) {
            polyline.remove();
            isRemoved = true;
        }
    }

    /**
     * Replaces the whole point list with the converted points, dropping any points added earlier
     * with addPoint; it is ignored while the polyline is null.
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
        if (polyline != null) {
            polyline.setPoints(MapPrivacyHelper.toLatLngList(points));
        }
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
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
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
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
        Tracer.trace();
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
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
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
        Tracer.traceCode(0);
        Tracer.trace();
    }
}
