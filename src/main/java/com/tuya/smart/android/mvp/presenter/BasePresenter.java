package com.tuya.smart.android.mvp.presenter;

/**
 * A screen's presenter: the screen tells it when it goes away, so it can let go of its requests.
 */
public class BasePresenter {

    public void onDestroy() {
    }
}
