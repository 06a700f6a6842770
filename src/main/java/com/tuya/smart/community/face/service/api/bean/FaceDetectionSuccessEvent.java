/*
 * Callback contract for receiving a face detection success model on the main thread.
 */
package com.tuya.smart.community.face.service.api.bean;

public interface FaceDetectionSuccessEvent {

    void onEventMainThread(FaceDetectionSuccessModel eventModel);

}
