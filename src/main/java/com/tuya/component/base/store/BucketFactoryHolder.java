package com.tuya.component.base.store;

/**
 * The factory the app's key-value buckets come from; the start step sets it.
 */
public final class BucketFactoryHolder {
    private static MmkvBucketFactory factory;

    private BucketFactoryHolder() {
    }

    public static void setFactory(MmkvBucketFactory bucketFactory) {
        factory = bucketFactory;
    }
}
