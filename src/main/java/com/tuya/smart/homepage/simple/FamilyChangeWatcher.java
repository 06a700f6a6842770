package com.tuya.smart.homepage.simple;

import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;

/** Tells the listener the id of each home that becomes the current one, while the owner lives. */
public class FamilyChangeWatcher {
    /** Hears the new current home's id. */
    public interface Listener {
        void onChanged(long homeId);
    }

    private final LifecycleOwner owner;
    private final Listener listener;

    public FamilyChangeWatcher(LifecycleOwner owner, Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /** Starts listening; stops when the owner is destroyed. */
    public void start() {
        final AbsFamilyService service = com.tuya.smart.api.MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        if (service == null) {
            return;
        }
        final OnFamilyChangeExObserver observer = new OnFamilyChangeExObserver() {
            @Override
            public void onFamilyShift(long homeId, String name) {
                listener.onChanged(homeId);
            }
        };
        service.registerFamilyChangeObserver(observer);
        owner.getLifecycle().addObserver(new SimpleLifecycleWrapper() {
            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                service.unregisterFamilyChangeObserver(observer);
            }
        });
    }
}
