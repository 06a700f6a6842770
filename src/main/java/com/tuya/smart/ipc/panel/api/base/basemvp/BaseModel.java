package com.tuya.smart.ipc.panel.api.base.basemvp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/** A camera panel model: one live value per key, made the first time a presenter observes it. */
public abstract class BaseModel implements IBaseModel {
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> LiveData<T> getLiveData(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return (LiveData<T>) (LiveData<?>) channel;
    }
}
