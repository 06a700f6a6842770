package com.tuya.smart.ipc.panel.api.base.basemvp;

import com.tuya.smart.ipc.panel.api.base.basemvp.livedata.LiveDataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel's presenter: attached to its screen, it makes its model, observes the model's channels it names
 * (onObserver), hears their values (onObserverChanged) and starts (onCreate); destroyed, it stops observing.
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {
    protected M mIModel;
    protected V mIView;
    private final List<LiveDataObserver<?>> observers = new ArrayList<>();

    public void attachView(V view) {
        mIView = view;
        mIModel = getModel();
        onObserver();
        onCreate();
    }

    public abstract M getModel();

    public void onCreate() {
    }

    public void onObserver() {
    }

    /** Observes the model's channel of this key; its values come to onObserverChanged. */
    protected <T> void observer(String key, Class<T> type) {
        LiveDataObserver<T> observer = new LiveDataObserver<>(key, this);
        mIModel.<T>getLiveData(key).observeForever(observer);
        observers.add(observer);
    }

    public void onObserverChanged(String key, Object obj, LiveDataObserver<?> observer) {
    }

    public void onDestroy() {
        for (LiveDataObserver<?> observer : observers) {
            observer.remove(mIModel);
        }
        observers.clear();
        mIView = null;
    }
}
