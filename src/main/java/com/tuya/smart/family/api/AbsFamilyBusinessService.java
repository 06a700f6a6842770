package com.tuya.smart.family.api;

import com.tuya.smart.family.api.listener.OnFamilyCompleteListener;
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener;

import unnamed.BaseService;

/** The house management pages' service, found by its class name: tells of saved and left houses. */
public abstract class AbsFamilyBusinessService extends BaseService {

    /** True when no house management page is on top of the task. */
    public abstract boolean noFamilyActivityInTop();

    public abstract void registerFamilyCompleteListener(OnFamilyCompleteListener listener);

    public abstract void unregisterFamilyCompleteListener(OnFamilyCompleteListener listener);

    public abstract void registerLeaveFamilyListener(OnLeaveFamilyListener listener);

    public abstract void unregisterLeaveFamilyListener(OnLeaveFamilyListener listener);
}
