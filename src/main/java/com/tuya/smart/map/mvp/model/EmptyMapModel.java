/*
 * Lets screens hold an IMapModel when no map provider is there. Its lifecycle, camera, style and
 * listener calls return at once. Its queries return neutral values: empty lists, null handles, 0
 * or false. It keeps no handler, so a screen using it gets neither the ready (3) nor the failed
 * (4) message.
 */
package com.tuya.smart.map.mvp.model;

import android.graphics.Point;
import android.os.Bundle;

import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.inter.ITuyaMapCircle;
import com.tuya.smart.map.inter.ITuyaMapMarker;
import com.tuya.smart.map.inter.ITuyaMapPolygon;
import com.tuya.smart.map.inter.ITuyaMapPolyline;
import com.tuya.smart.map.inter.ITuyaMovingMarker;
import com.tuya.smart.map.inter.MovingMarkerParams;
import com.tuya.smart.map.inter.PolygonParams;
import com.tuya.smart.map.inter.PolylineParams;
import com.tuya.smart.map.inter.TuyaCircleOptions;
import com.tuya.smart.map.inter.TuyaMapEventListener;
import com.tuya.smart.map.inter.TuyaMapPosition;
import com.tuya.smart.map.inter.TuyaMarkerOptions;
import com.tuya.smart.map.mvp.view.IInfoWindowView;

import java.util.ArrayList;
import java.util.List;

/** The model used when no map provider is there: no map, no markers; every call does nothing. */
public class EmptyMapModel<V> implements IMapModel<V> {
    @Override
    public LocationInfo getLocationInfo() {
        // Returns a new object at 0.0, 0.0 on each call rather than null, so callers can read it
        // without a null check; it is not a real fix.
        return new LocationInfo();
    }

    @Override
    public boolean isMapReady() {
        // Always false, so a caller that draws only once the map is ready does not draw.
        return false;
    }

    @Override
    public void startLocation() {
    }

    @Override
    public List<ITuyaMapMarker> getMarkers() {
        // Returns a new, empty, modifiable list on each call; adding to it changes nothing here.
        return new ArrayList<>();
    }

    @Override
    public void updateLocation(TuyaMapPosition position, boolean animate) {
    }

    @Override
    public void setMapEventListener(TuyaMapEventListener listener) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setStyleName(String styleName) {
    }

    @Override
    public void setInfoWindowView(IInfoWindowView infoWindowView) {
    }

    @Override
    public void setAddress(TuyaLatLonAddress address) {
    }

    @Override
    public void setZoomLevel(float zoomLevel, boolean animate) {
    }

    @Override
    public V getMap() {
        // Null: there is no view or fragment to attach, so callers must check it before placing it
        // in a layout.
        return null;
    }

    @Override
    public ITuyaMapMarker addMarker(TuyaMarkerOptions options) {
        // Returns null here, while addMarkers returns an empty list, so the two need different
        // checks.
        return null;
    }

    @Override
    public List<ITuyaMapMarker> addMarkers(List<TuyaMarkerOptions> options) {
        // The result is empty whatever the input size; for example, three options give zero
        // markers.
        return new ArrayList<>();
    }

    @Override
    public ITuyaMapCircle addCircle(TuyaCircleOptions options) {
        return null;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public TuyaLatLonPoint fromScreenLocation(Point point) {
        // Null for any screen point, since no map exists to map it.
        return null;
    }

    @Override
    public double calculateDistance(TuyaLatLonPoint start, TuyaLatLonPoint end) {
        // Returns 0 for any pair of points, even far-apart ones.
        return 0;
    }

    @Override
    public void refresh() {
    }

    @Override
    public ITuyaMovingMarker addMovingMarker(MovingMarkerParams params) {
        // The shape adders all return null, so any handle kept from them is null.
        return null;
    }

    @Override
    public ITuyaMapPolyline addPolyline(PolylineParams params) {
        return null;
    }

    @Override
    public ITuyaMapPolygon addPolygon(PolygonParams params) {
        return null;
    }
}
