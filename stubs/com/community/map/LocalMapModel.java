/*
 * Builds the map as one vertical LinearLayout, an info-window FrameLayout above a row of marker
 * ImageViews, and posts each map event to the presenter's Handler wrapped in a Result. getMap
 * returns the MapFragment made by inFragment, or else the layout itself, and the fragment's
 * onCreateView detaches that one layout from any earlier parent before returning it. Selecting a
 * marker through its options clears the info window and refills it only if setInfoWindowView gave
 * a view. refresh drops the markers and their views but keeps the camera and the id counter.
 */
package com.community.map;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.map.inter.ITuyaMapMarker;
import com.tuya.smart.map.inter.TuyaMapEventListener;
import com.tuya.smart.map.inter.TuyaMapPosition;
import com.tuya.smart.map.inter.TuyaMarkerOptions;
import com.tuya.smart.map.mvp.model.EmptyMapModel;
import com.tuya.smart.map.mvp.view.IInfoWindowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the map renderer (not rebuilt): the map is a plain view holding one image a marker
 * (its icon, its title as the description) in a row, and the selected marker's info window above
 * them. It reports to the presenter's handler as a map does: 3 ready, 10 the camera moved, 11 a
 * marker tapped, 15 the info window tapped. Camera moves are kept, not drawn. The presenters take
 * the map as the view itself, or as a fragment that shows it ({@link MapFragment}).
 */
public class LocalMapModel<V> extends EmptyMapModel<V> {
    private final Context context;
    private final Handler handler;
    private final LinearLayout map;
    private final FrameLayout infoWindowFrame;
    private final LinearLayout markerRow;
    private final List<ITuyaMapMarker> markers = new ArrayList<>();
    private IInfoWindowView infoWindowView;
    private TuyaMapPosition camera = new TuyaMapPosition();
    private boolean ready;
    private int nextId;
    private final V holder;

    /** The map as a plain view. */
    static LocalMapModel<View> inView(Context context, Handler handler) {
        return new LocalMapModel<>(context, handler, null);
    }

    /** The map inside a fragment. */
    static LocalMapModel<Fragment> inFragment(Context context, Handler handler) {
        return new LocalMapModel<>(context, handler, new MapFragment());
    }

    /** A fragment whose view is the map. */
    public static class MapFragment extends Fragment {
        LocalMapModel<?> model;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = model.map;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    private LocalMapModel(Context context, Handler handler, V holder) {
        this.holder = holder;
        this.context = context;
        this.handler = handler;
        map = new LinearLayout(context);
        map.setOrientation(LinearLayout.VERTICAL);
        infoWindowFrame = new FrameLayout(context);
        markerRow = new LinearLayout(context);
        map.addView(infoWindowFrame);
        map.addView(markerRow);
        if (holder instanceof MapFragment) {
            ((MapFragment) holder).model = this;
        }
    }

    private void send(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, new Result(obj)));
    }

    /** One marker: its image on the map, tapped to report it. */
    private class Marker implements ITuyaMapMarker {
        private final String id = "marker-" + nextId++;
        private final ImageView image = new ImageView(context);
        private TuyaMarkerOptions options;

        Marker(TuyaMarkerOptions options) {
            image.setOnClickListener(v -> send(11, this));
            update(options);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public TuyaMarkerOptions getTuyaMapMarkerOptions() {
            return options;
        }

        @Override
        public void update(TuyaMarkerOptions options) {
            this.options = options;
            image.setImageBitmap(options.getIcon());
            image.setContentDescription(options.getTitle());
            image.setSelected(options.getSelected());
            if (options.getSelected()) {
                showInfoWindow(this);
            }
        }
    }

    private void showInfoWindow(Marker marker) {
        infoWindowFrame.removeAllViews();
        if (infoWindowView != null) {
            View window = infoWindowView.getInfoWindow(context, marker);
            window.setOnClickListener(v -> send(15, marker));
            infoWindowFrame.addView(window);
        }
    }

    @Override
    public ITuyaMapMarker addMarker(TuyaMarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        markerRow.addView(marker.image);
        return marker;
    }

    @Override
    public List<ITuyaMapMarker> addMarkers(List<TuyaMarkerOptions> options) {
        List<ITuyaMapMarker> added = new ArrayList<>();
        for (TuyaMarkerOptions option : options) {
            added.add(addMarker(option));
        }
        return added;
    }

    @Override
    public List<ITuyaMapMarker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Takes every marker and the info window off the map. */
    @Override
    public void refresh() {
        markers.clear();
        markerRow.removeAllViews();
        infoWindowFrame.removeAllViews();
    }

    @Override
    public void updateLocation(TuyaMapPosition position, boolean animate) {
        position.zoom = camera.zoom;
        camera = position;
        send(10, position);
    }

    @Override
    public void setMapEventListener(TuyaMapEventListener listener) {
        camera.zoom = listener.getZoom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ready = true;
        send(3, null);
    }

    @Override
    public boolean isMapReady() {
        return ready;
    }

    @Override
    public LocationInfo getLocationInfo() {
        LocationInfo info = new LocationInfo();
        info.setLat(camera.latitude);
        info.setLng(camera.longitude);
        return info;
    }

    @Override
    public void setInfoWindowView(IInfoWindowView infoWindowView) {
        this.infoWindowView = infoWindowView;
    }

    @Override
    public void setZoomLevel(float zoomLevel, boolean animate) {
        camera.zoom = zoomLevel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMap() {
        return holder != null ? holder : (V) map;
    }

    @Override
    public double calculateDistance(TuyaLatLonPoint start, TuyaLatLonPoint end) {
        float[] result = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, result);
        return result[0];
    }

}
