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

import java.util.List;

/**
 * A map provider's model: the map (of type V, a view or a fragment), its camera, markers and
 * shapes. It reports to the presenter's handler: 3 ready, 4 failed, 9 my location, 10 camera
 * moved, 11 marker tapped, 12 map tapped, 15 info window tapped (each a Result whose obj is the
 * position or marker).
 */
public interface IMapModel<V> {
    LocationInfo getLocationInfo();

    boolean isMapReady();

    void startLocation();

    List<ITuyaMapMarker> getMarkers();

    void updateLocation(TuyaMapPosition position, boolean animate);

    void setMapEventListener(TuyaMapEventListener listener);

    void onCreate(Bundle savedInstanceState);

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);

    void setStyleName(String styleName);

    void setInfoWindowView(IInfoWindowView infoWindowView);

    void setAddress(TuyaLatLonAddress address);

    void setZoomLevel(float zoomLevel, boolean animate);

    V getMap();

    ITuyaMapMarker addMarker(TuyaMarkerOptions options);

    List<ITuyaMapMarker> addMarkers(List<TuyaMarkerOptions> options);

    ITuyaMapCircle addCircle(TuyaCircleOptions options);

    void onResume();

    void onPause();

    void onDestroy();

    TuyaLatLonPoint fromScreenLocation(Point point);

    double calculateDistance(TuyaLatLonPoint start, TuyaLatLonPoint end);

    void refresh();

    ITuyaMovingMarker addMovingMarker(MovingMarkerParams params);

    ITuyaMapPolyline addPolyline(PolylineParams params);

    ITuyaMapPolygon addPolygon(PolygonParams params);
}
