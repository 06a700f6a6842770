package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.BaseService;

/**
 * Knows the resident's current house (family) and tells observers when it changes.
 */
public abstract class AbsFamilyService extends BaseService {
    /** The current house's id, 0 while none is known. */
    public abstract long getCurrentHomeId();

    /** Asks the resident's houses again; the callback gets the current house, and observers hear of it when asked. */
    public abstract void refreshCurrentHome(ITuyaHomeResultCallback callback, boolean notifyObservers);

    /** Makes the house current; observers hear of the shift. */
    public abstract void setCurrentHome(long homeId, String name);

    /** Takes a house the property refused, or one the resident left, off the resident's list. */
    public abstract void handleDeniedHome(String projectId, long homeId, IResultCallback callback);

    public abstract void registerFamilyChangeObserver(OnFamilyChangeExObserver observer);

    public abstract void unregisterFamilyChangeObserver(OnFamilyChangeExObserver observer);

    /** The observer hears the current house each time the resident's houses are loaded. */
    public abstract void registerFamilyDetailObserver(OnFamilyDetailExObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailExObserver observer);

    /** The observer hears the current house now, if it is known, and at each shift. */
    public abstract void registerFamilyDetailObserver(OnFamilyDetailObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer);

    /** The current house's id, under the family's name. */
    public long getCurrentFamilyId() {
        return getCurrentHomeId();
    }

    /** The current house as the home SDK keeps it. */
    public ITuyaHome getCurrentHome() {
        return TuyaHomeSdk.newHomeInstance(getCurrentHomeId());
    }

    /** Makes a home the current one, under the name the house list calls. */
    public void a(long homeId, String name) {
        setCurrentHome(homeId, name);
    }

    /** The current home's id, under the name the house list asks by. */
    public long b() {
        return getCurrentHomeId();
    }

    /** Makes a home the current one, under the name the resident's house list calls. */
    public void switchCurrentHome(long homeId, String name) {
        setCurrentHome(homeId, name);
    }
}
