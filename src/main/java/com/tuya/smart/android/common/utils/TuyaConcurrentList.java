package com.tuya.smart.android.common.utils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of listeners that may change while it is walked: {@link #query} hands each element to the
 * callback.
 */
public class TuyaConcurrentList<E> extends CopyOnWriteArrayList<E> {

    /** What is done with one element of the list. */
    public interface QueryListCallback {
        void query(Object element);
    }

    public void query(QueryListCallback callback) {
        for (E element : this) {
            callback.query(element);
        }
    }
}
