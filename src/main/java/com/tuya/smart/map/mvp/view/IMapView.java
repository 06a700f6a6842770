package com.tuya.smart.map.mvp.view;

import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.bean.TuyaMapAddress;
import com.tuya.smart.map.inter.ITuyaMapMarker;
import com.tuya.smart.map.inter.TuyaMapPosition;

import java.util.List;

/**
 * A screen that shows where the phone is: told while the fix is sought, when it fails, and the
 * address found for it.
 */
public interface IMapView {
    default void showLocating() {
    }

    default void showLocationFailed() {
    }

    default void onAddressUpdate(String address) {
    }

    default void onAddressListUpdate(List<TuyaLatLonAddress> addresses) {
    }

    // What a map presenter (BaseMapPresenter) tells the screen of its map model's messages; a
    // screen that only finds the phone (the send-help dialog) hears none of them.
    default void showAddress(String address) {
    }

    default void showAddress(TuyaMapAddress address) {
    }

    default void showDetailedAddress(String address) {
    }

    default void mapMove() {
    }

    default void mapViewReady() {
    }

    default void mapViewFail() {
    }

    default void showRadius(String radius) {
    }

    default void nextStatus(boolean status) {
    }

    default void showPlacesAddresses(List<TuyaLatLonAddress> addresses) {
    }

    default void onMyLocationChanged(TuyaMapPosition position) {
    }

    default void onCameraChangeFinish(TuyaMapPosition position) {
    }

    default void onMarkerInfoWindowClick(ITuyaMapMarker marker) {
    }

    default void onMarkerClick(ITuyaMapMarker marker) {
    }

    default void onMapClick(TuyaMapPosition position) {
    }

    default void noLocationGPS() {
    }

    default void updateGeofenceCircleRadiusMeters(double radiusMeters) {
    }
}
