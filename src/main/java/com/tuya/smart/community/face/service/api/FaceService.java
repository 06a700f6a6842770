package com.tuya.smart.community.face.service.api;

import android.app.Activity;

import com.tuya.smart.android.network.Business;

import unnamed.BaseService;

/**
 * isOpen is a boxed Boolean while the other flags are primitive, so implementations must accept a
 * null isOpen.
 */
public abstract class FaceService extends BaseService {

    public abstract void startFaceDetection(final Activity activity, final String deviceId, final boolean isFace, final Boolean isOpen);

    public abstract void startFaceDetectionWithOptions(final Activity activity, final String deviceId, final boolean isFace, final boolean showFlashButton, final Boolean isOpen);


    public abstract void uploadFaceImage(String faceImg, Business.ResultListener<String> iResultListener);



    /** Starts face enrolment, as the community navigator calls it (with two empty ids). */
    public void startFaceDetection(Activity activity, String deviceId, String extraId, boolean isFace, Boolean isOpen) {
        startFaceDetection(activity, deviceId, isFace, isOpen);
    }

    /** Shows the registered face, as the community navigator calls it (with two empty ids). */
    public void startFaceDetectionWithOptions(Activity activity, String deviceId, String extraId, boolean isFace, boolean showFlashButton, Boolean isOpen) {
        startFaceDetectionWithOptions(activity, deviceId, isFace, showFlashButton, isOpen);
    }
}
