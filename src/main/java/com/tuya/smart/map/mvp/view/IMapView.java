package com.tuya.smart.map.mvp.view;

import com.tuya.smart.map.bean.TuyaLatLonAddress;

import java.util.List;

/**
 * A screen that shows where the phone is: told while the fix is sought, when it fails, and the
 * address found for it.
 */
public interface IMapView {
    void showLocating();

    void showLocationFailed();

    void onAddressUpdate(String address);

    void onAddressListUpdate(List<TuyaLatLonAddress> addresses);
}
