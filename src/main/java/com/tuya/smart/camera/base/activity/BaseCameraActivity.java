package com.tuya.smart.camera.base.activity;

import android.os.Bundle;

import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * The base of the camera screens: the camera's device id, which the screen's intent names under
 * "extra_camera_uuid".
 */
public abstract class BaseCameraActivity extends BaseActivity {
    protected String mDevId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDevId = getIntent().getStringExtra("extra_camera_uuid");
        super.onCreate(savedInstanceState);
    }
}
