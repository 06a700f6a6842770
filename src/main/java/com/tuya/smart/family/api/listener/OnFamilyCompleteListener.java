package com.tuya.smart.family.api.listener;

import java.util.List;

/** Told when a house's settings (name, place, rooms) were saved. */
public interface OnFamilyCompleteListener {
    void onFamilyUpdated(long homeId, String name, double lat, double lon, String geoName, List<String> roomNameList);
}
