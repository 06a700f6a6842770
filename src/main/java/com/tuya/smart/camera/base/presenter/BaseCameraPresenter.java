package com.tuya.smart.camera.base.presenter;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * Base of the camera screens' presenters: the models report to {@code mHandler}, and the screen
 * passes on its pause and resume.
 */
public class BaseCameraPresenter extends BasePresenter {

    public BaseCameraPresenter(Context context) {
        super(context);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
