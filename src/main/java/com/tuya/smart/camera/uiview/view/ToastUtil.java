package com.tuya.smart.camera.uiview.view;

import unnamed.ToastUtils;

/** The camera screens' short notes: the app's {@link ToastUtils}, under the name the camera screens use. */
public class ToastUtil extends ToastUtils {
}
