/*
 * Empty marker object that carries the face detection success signal.
 */
package com.tuya.smart.community.face.service.api.bean;

public class FaceDetectionSuccessModel {

    public FaceDetectionSuccessModel() {

    }
}
