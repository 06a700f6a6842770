package com.tuya.smart.commonbiz.api.family;

/**
 * Hears the changes of the resident's houses: a switch of the current house, a change of a house's
 * info, of the house list, or a house removed.
 */
public interface OnFamilyChangeExObserver {
    void onFamilyInfoChanged(long homeId, String name, boolean isShare);

    void onFamilyShift(long homeId, String name);

    void onFamilyListChanged();

    void onFamilyRemoved(String name);
}
