package com.tuya.smart.community.home.event;

import androidx.lifecycle.MutableLiveData;

/**
 * The channel of house audit changes on {@code TuyaLiveBus}; the card home hands each model posted to
 * its view model.
 */
public class HouseAuditEvent {
    private final MutableLiveData<Object> liveData = new MutableLiveData<>();

    public MutableLiveData<Object> liveData() {
        return liveData;
    }
}
