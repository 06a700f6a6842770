package com.tuya.smart.commonbiz.api.family;

import unnamed.BaseService;

/**
 * Knows the resident's current house (family) and tells observers when it changes.
 */
public abstract class AbsFamilyService extends BaseService {
    /** The current house's id, 0 while none is known. */
    public abstract long getCurrentHomeId();

    public abstract void registerFamilyChangeObserver(OnFamilyChangeExObserver observer);

    public abstract void unregisterFamilyChangeObserver(OnFamilyChangeExObserver observer);

    /** The observer hears the current house each time the resident's houses are loaded. */
    public abstract void registerFamilyDetailObserver(OnFamilyDetailExObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailExObserver observer);
}
