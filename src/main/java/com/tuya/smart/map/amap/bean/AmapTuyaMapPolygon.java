/*
 * Shows a filled polygon on an AMap map behind the ITuyaMapPolygon interface. initPolygon adds the
 * polygon with the converted points, stroke colour, fill colour and stroke width taken from the
 * params. The other methods forward to that polygon and skip the work when it is null. remove also
 * records removal in a flag that is never cleared.
 */
package com.tuya.smart.map.amap.bean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.inter.ITuyaMapPolygon;
import com.tuya.smart.map.inter.PolygonParams;

import java.util.List;

import unnamed.MapPrivacyHelper;
import unnamed.Tracer;

public class AmapTuyaMapPolygon implements ITuyaMapPolygon {
    /**
     * The AMap polygon that all calls forward to; it is assigned once, by initPolygon.
     */
    private Polygon polygon;
    /**
     * Becomes true only when remove() actually removed an existing polygon.
     */
    private boolean isRemoved;

    private AmapTuyaMapPolygon() {
    }

    /**
     * The only way to get an instance, because the constructor is private. Points go through
     * MapPrivacyHelper.toLatLngList before PolygonOptions.addAll receives them.
     */
    public static ITuyaMapPolygon initPolygon(AMap aMap, PolygonParams tuyaMapPolygonOptions) {
        AmapTuyaMapPolygon tuyaMapPolygon = new AmapTuyaMapPolygon();
        tuyaMapPolygon.polygon = aMap.addPolygon(new PolygonOptions()
                .addAll(MapPrivacyHelper.toLatLngList(tuyaMapPolygonOptions.getPoints()))
                .strokeColor(tuyaMapPolygonOptions.getStrokeColor())
                .fillColor(tuyaMapPolygonOptions.getFillColor())
                .strokeWidth(tuyaMapPolygonOptions.getStrokeWidth()));
        return tuyaMapPolygon;
    }


    /**
     * Returns an empty string instead of null when there is no polygon.
     */
    @Override
    public String getId() {
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        return polygon == null ? "" : polygon.getId();
    }

    @Override
    public boolean isRemoved() {
        return isRemoved;
    }

    /**
     * Returns false both when there is no polygon and when the polygon is hidden.
     */
    @Override
    public boolean isVisible() {
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        return polygon != null && polygon.isVisible();
    }

    /**
     * Does nothing, and leaves isRemoved false, when there is no polygon.
     */
    @Override
    public void remove() {
        if (polygon != null) {
            polygon.remove();
            isRemoved = true;
        }
    }

    /**
     * Replaces the polygon's whole outline with the converted points; it is ignored without a
     * polygon.
     */
    @Override
    public void setPoints(List<TuyaLatLonPoint> points) {
        if (polygon != null) {
            polygon.setPoints(MapPrivacyHelper.toLatLngList(points));
        }
    }

    /**
     * Shows or hides the polygon without removing it, so isRemoved does not change.
     */
    @Override
    public void visible(boolean visible) {
        if (polygon != null) {
            polygon.setVisible(visible);
        }
        Tracer.traceCode(0);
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
    }
}
