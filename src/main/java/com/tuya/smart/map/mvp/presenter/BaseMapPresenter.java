/*
 * Picks one map backend when the presenter is built and forwards every map call, from lifecycle to
 * markers, shapes and location, to that model. It also turns the model's numbered messages into
 * calls on the map view. The constructor chooses the model by account region and package flavor,
 * and falls back to an empty model so later calls never hit a null model. Camera moves reported
 * through handleMessage are cached in currentPosition, which the geofence radius, zoom and
 * current-location methods then read.
 */
package com.tuya.smart.map.mvp.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.map.AbsAmapService;
import com.tuya.smart.map.AbsGoogleMapService;
import com.tuya.smart.map.AbsHWmapService;
import com.tuya.smart.map.R;
import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.bean.TuyaMapAddress;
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
import com.tuya.smart.map.mvp.model.EmptyMapModel;
import com.tuya.smart.map.mvp.model.IMapModel;
import com.tuya.smart.map.mvp.view.IInfoWindowView;
import com.tuya.smart.map.mvp.view.IMapView;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.utils.ToastUtils;

import java.util.List;

/**
 * Subclasses supply the three factory methods that wrap each located service in a model whose map
 * handle has type V.
 */
public abstract class BaseMapPresenter<V> extends BasePresenter {
    protected final Context context;
    /**
     * Never null once the constructor returns, because a missing service is replaced by
     * EmptyMapModel.
     */
    private IMapModel<V> mapModel;
    private final IMapView mapView;
    /**
     * Last camera position from message 10; stays null until the model first reports a finished
     * camera move.
     */
    private TuyaMapPosition currentPosition = null;

    public BaseMapPresenter(Context context, IMapView mapView) {
        super(context);
        this.context = context;
        boolean isHuaweiPkg = context.getResources().getBoolean(R.bool.is_huawei_pkg);
        String message = "BaseMapPresenter is_huawei:" + isHuaweiPkg;
        //SDK海外使用对应的key
        if (TuyaBaseSdk.isForeignAccount()) {
            if (isHuaweiPkg) {
                mapModel = createHuaweiMapModel();
            } else {
                mapModel = createGoogleMapModel();
            }
        } else {
            mapModel = createMapModel();
        }
        //加空判断，防止判断图商 这里 空指针 挂掉
        if (mapModel == null) {
            mapModel = new EmptyMapModel<V>();
            ToastUtils.showToast(context, context.getString(R.string.location_map_key_null));
        }
        this.mapView = mapView;
    }

    private IMapModel<V> createGoogleMapModel() {
        AbsGoogleMapService service = (AbsGoogleMapService) ServiceRouter.getInstance().findService(AbsGoogleMapService.class.getName());
        if (service != null) {
            return newGoogleModel(service);
        }
        return null;
    }

    private IMapModel<V> createHuaweiMapModel() {
        AbsHWmapService service = (AbsHWmapService) ServiceRouter.getInstance().findService(AbsHWmapService.class.getName());
        String message = "getHuaWeiMapModel absHWMapService:" + service;
        if (service != null) {
            // A missing api_key only raises a toast; the model is still built and returned.
            if (isHuaweiKeyEmpty()) {
                ToastUtils.showToast(context, context.getString(R.string.location_map_key_null));
            }
            return newHuaweiModel(service);
        }
        return null;
    }

    private IMapModel<V> createMapModel() {
        AbsAmapService service = (AbsAmapService) ServiceRouter.getInstance().findService(AbsAmapService.class.getName());
        if (service != null) {
            // Same toast-only check as the Huawei path, here reading the manifest meta-data key.
            if (isAmapKeyEmpty()) {
                ToastUtils.showToast(context, context.getString(R.string.location_map_key_null));
            }
            return newAmapModel(service);
        }
        // No Amap service means the Google service is tried, so this method returns null only when
        // both services are absent.
        return createGoogleMapModel();
    }

    public LocationInfo getLocationInfo() {
        return mapModel.getLocationInfo();
    }

    /**
     * Reports the model's own readiness flag; once the constructor has run, the null test never
     * fails.
     */
    public boolean isModelReady() {
        return mapModel != null && mapModel.isMapReady() ? true : false;
    }

    /**
     * 定位触发
     */
    public void locateMyLocation() {
        LocationManager statusCheck = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; with GPS off the view is told through noLocationGPS
        // instead of starting location, even if other providers are on.
        if (statusCheck.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mapModel.startLocation();
        } else {
            mapView.noLocationGPS();
        }
    }

    public List<ITuyaMapMarker> getMarkers() {
        return mapModel.getMarkers();
    }

    /**
     * 第一个参数 TuyaMapPosition 发消息的lat lng 会获取到地址
     * 第二个参数 是 是否动画
     */
    public void updateLocation(TuyaMapPosition position, boolean isPositionAnim) {
        mapModel.updateLocation(position, isPositionAnim);
    }

    public abstract IMapModel<V> newGoogleModel(AbsGoogleMapService googleService);

    public abstract IMapModel<V> newHuaweiModel(AbsHWmapService absHWmapService);

    public abstract IMapModel<V> newAmapModel(AbsAmapService amapService);

    /**
     * Sets the listener before the model's onCreate runs, so it is in place for anything the model
     * reports during creation.
     */
    public void initMap(Bundle savedInstanceState, TuyaMapEventListener tuyaMapEventListener) {
        mapModel.setMapEventListener(tuyaMapEventListener);
        mapModel.onCreate(savedInstanceState);
    }

    public void handleLowMemory() {
        mapModel.onLowMemory();
    }

    /**
     * Saves the map state into the given bundle.
     */
    public void saveState(Bundle savedInstanceState) {
        mapModel.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Set map style
     */
    public void setStyleName(String styleName) {
        mapModel.setStyleName(styleName);
    }

    public void setInfoWindowView(IInfoWindowView iInfoWindowView) {
        mapModel.setInfoWindowView(iInfoWindowView);
    }

    public void setAddress(TuyaLatLonAddress address) {
        mapModel.setAddress(address);
    }

    public void setZoomLevel(float zoomlevel, boolean animate) {
        mapModel.setZoomLevel(zoomlevel, animate);
    }

    public V getMapHandle() {
        return mapModel.getMap();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes come from the model; each case casts Result.obj to the type the view
        // method expects, so a payload of another type fails with a ClassCastException.
        switch (msg.what) {
            case 1:
            // Codes 1 and 6 share the plain address path; a null payload is shown as an empty
            // string rather than passed on.
            case 6:
                Result result = (Result) msg.obj;
                Object obj1 = result.obj;
                if (obj1 == null) {
                    mapView.showAddress("");
                } else {
                    mapView.showAddress((String) obj1);
                }
                break;
            case 2:
                mapView.mapMove();
                break;
            case 3:
                mapView.mapViewReady();
                break;
            case 4:
                mapView.mapViewFail();
                break;
            case 5:
                Result result1 = (Result) msg.obj;
                // Builds text such as "<radius label>: 150<meter label>" from the two string
                // resources placed around the raw payload value.
                mapView.showRadius(context.getResources().getString(R.string.ty_geofence_radius) + ": " + result1.obj + context.getResources().getString(R.string.ty_geofence_meter));
                break;
            // Code 14 carries a structured TuyaMapAddress rather than a String, so it goes to the
            // other showAddress overload.
            case 14:
                Result result9 = (Result) msg.obj;
                mapView.showAddress((TuyaMapAddress) result9.obj);
                break;
            case 7:
                Result result2 = (Result) msg.obj;
                mapView.nextStatus((Boolean) result2.obj);
                break;
            case 8:
                Result result4 = (Result) msg.obj;
                List list = (List) result4.obj;
                mapView.showPlacesAddresses(list);
                break;
            case 9:
                Result result6 = (Result) msg.obj;
                mapView.onMyLocationChanged((TuyaMapPosition) result6.obj);
                break;
            case 10:
                Result result5 = (Result) msg.obj;
                // Updates the cached camera position before notifying the view, so the view's
                // callback can already read the new values through getCurrentZoom and
                // getCurrentLocationInfo.
                if (result5 != null) {
                    currentPosition = (TuyaMapPosition) result5.obj;
                    //地图移动之后回调获取TuyaMapPosition类型的地址位置
                    mapView.onCameraChangeFinish(currentPosition);
                }
                break;
            case 15:
                Result result7 = (Result) msg.obj;
                mapView.onMarkerInfoWindowClick((ITuyaMapMarker) result7.obj);
                break;
            case 11: //这里是点击icon
                Result result8 = (Result) msg.obj;
                mapView.onMarkerClick((ITuyaMapMarker) result8.obj);
                break;
            case 12:
                Result result10 = (Result) msg.obj;
                mapView.onMapClick((TuyaMapPosition) result10.obj);
                break;
            case 13:
                Result result11 = (Result) msg.obj;
                Object obj = result11.obj;
                if (obj == null) {
                    mapView.showDetailedAddress("");
                } else {
                    mapView.showDetailedAddress((String) obj);
                }
                break;
        }
        // Every code, handled or not, still reaches the superclass, whose result becomes the
        // return value.
        return super.handleMessage(msg);
    }

    public ITuyaMapMarker addMarker(TuyaMarkerOptions markerOptions) {
        return mapModel.addMarker(markerOptions);
    }

    public List<ITuyaMapMarker> addMarkers(List<TuyaMarkerOptions> markerOptions) {
        return mapModel.addMarkers(markerOptions);
    }

    //加载圈
    public ITuyaMapCircle addCircle(TuyaCircleOptions circleOptions) {
        return mapModel.addCircle(circleOptions);
    }

    public void onResume() {
        mapModel.onResume();
    }

    public void onPause() {
        mapModel.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter's own teardown runs before the map model is destroyed.
        super.onDestroy();
        mapModel.onDestroy();
    }

    /**
     * Converts a screen point to a map coordinate and passes its distance from the cached camera
     * center to the view as the geofence circle radius; it does nothing until a camera position is
     * known.
     */
    public void updateGeofenceRadius(Point point) {
        if (mapView == null || point == null || currentPosition == null || mapModel == null) {
            return;
        }
        // A null projection leaves the radius unchanged.
        TuyaLatLonPoint point2 = mapModel.fromScreenLocation(point);
        if (point2 == null) {
            return;
        }
        TuyaLatLonPoint start = new TuyaLatLonPoint(currentPosition.latitude, currentPosition.longitude);
        double radius = mapModel.calculateDistance(start, point2);
        mapView.updateGeofenceCircleRadiusMeters(radius);
    }

    /**
     * returns -1 when no camera position is known yet
     */
    public float getCurrentZoom() {
        // Uses the zoom stored with the last camera move, so after the model reports a position
        // with zoom 15 this returns 15.0.
        return currentPosition != null ? currentPosition.zoom : -1;
    }

    /**
     * Returns true only when the manifest meta-data lacks com.amap.api.v2.apikey or holds an empty
     * value; a failed package lookup is printed and treated as not empty, so no toast is shown.
     */
    protected boolean isAmapKeyEmpty() {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return false;
            }
            Bundle bundle = appInfo.metaData;
            String amapKey = bundle.getString("com.amap.api.v2.apikey");
            return TextUtils.isEmpty(amapKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    protected boolean isHuaweiKeyEmpty() {
        // Reads client/api_key from the AGConnect configuration of the application taken from
        // MicroContext, not from the presenter's context.
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(MicroContext.getApplication());
        String key = config.getString("client/api_key");
        return TextUtils.isEmpty(key);
    }

    public void refreshMap() {
        mapModel.refresh();
    }

    /**
     * Returns a new LocationInfo on each call; before any camera move its latitude and longitude
     * stay at whatever LocationInfo's constructor sets.
     */
    public LocationInfo getCurrentLocationInfo() {
        LocationInfo locationInfo = new LocationInfo();
        if (currentPosition != null) {
            locationInfo.setLat(currentPosition.latitude);
            locationInfo.setLng(currentPosition.longitude);
        }
        return locationInfo;
    }

    public ITuyaMovingMarker addMovingMarker(MovingMarkerParams markerParams) {
        return mapModel.addMovingMarker(markerParams);
    }

    public ITuyaMapPolyline addPolyline(PolylineParams polylineParams) {
        return mapModel.addPolyline(polylineParams);
    }

    public ITuyaMapPolygon addPolygon(PolygonParams polygonParams) {
        return mapModel.addPolygon(polygonParams);
    }
}
