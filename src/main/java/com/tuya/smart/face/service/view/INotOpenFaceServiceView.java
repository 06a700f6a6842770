package com.tuya.smart.face.service.view;

/**
 * The screen that registers a face: the upload of the photo, then its registration, whose result is the reason it
 * failed (empty when it passed).
 */
public interface INotOpenFaceServiceView {
    void onUploadImageSuccess(String showUrl);

    void onUploadImageFail(String failInfo);

    void onBindFaceResult(String errorMsg);

    void onBindFaceFail(String errorMsg);
}
