package com.tuya.smart.ipc.panel.api.base.basemvp;

/** A panel screen's presenter: the screen hands itself on when made and tells it when it goes. */
public interface IBasePresenter<V> {
    void attachView(V view);

    void onDestroy();
}
