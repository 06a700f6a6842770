package com.tuya.smart.ipc.panel.api.base.basemvp;

import androidx.lifecycle.LiveData;

/**
 * A panel's model: what it learns comes out on live data, one channel a key, which its presenter observes.
 */
public interface IBaseModel {
    <T> LiveData<T> getLiveData(String key);
}
