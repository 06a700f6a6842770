package com.tuya.smart.android.mvp.presenter;

import android.content.Context;

/**
 * Base of the presenters: what a screen hands its work to; onDestroy lets go of it when the screen closes.
 */
public class BasePresenter {
    protected Context mContext;

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
        mContext = context;
    }

    public void onDestroy() {
    }
}
