package com.tuya.component.base.store;

import android.app.Application;

/**
 * Makes the app's key-value buckets, each kept in the application's storage.
 */
public class MmkvBucketFactory {
    private final Application application;

    public MmkvBucketFactory(Application application) {
        this.application = application;
    }
}
