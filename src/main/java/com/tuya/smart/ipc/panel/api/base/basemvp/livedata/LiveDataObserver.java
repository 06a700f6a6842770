package com.tuya.smart.ipc.panel.api.base.basemvp.livedata;

import androidx.lifecycle.Observer;

import com.tuya.smart.ipc.panel.api.base.basemvp.BasePresenter;
import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseModel;

/**
 * Hands a model channel's values, with the channel's key, to the presenter that observes it.
 */
public class LiveDataObserver<T> implements Observer<T> {
    private final String key;
    private final BasePresenter<?, ?> presenter;

    public LiveDataObserver(String key, BasePresenter<?, ?> presenter) {
        this.key = key;
        this.presenter = presenter;
    }

    @Override
    public void onChanged(T value) {
        presenter.onObserverChanged(key, value, this);
    }

    public void remove(IBaseModel model) {
        model.<T>getLiveData(key).removeObserver(this);
    }
}
