package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import unnamed.BaseService;

/**
 * Knows the resident's current house (family) and tells observers when it changes.
 */
public abstract class AbsFamilyService extends BaseService {
    /** The current house's id, 0 while none is known. */
    public abstract long getCurrentHomeId();

    public abstract void registerFamilyChangeObserver(OnFamilyChangeExObserver observer);

    public abstract void unregisterFamilyChangeObserver(OnFamilyChangeExObserver observer);

    /** Makes the home current; observers hear of the shift. */
    public abstract void shiftFamily(long homeId, String name);

    /** The current home's details, from the cloud (or the kept home when {@code fromCache}). */
    public abstract void getHomeDetail(ITuyaHomeResultCallback callback, boolean fromCache);

    /** The observer hears the current home's details each time the home shifts. */
    public abstract void registerFamilyDetailObserver(OnFamilyDetailObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer);
}
