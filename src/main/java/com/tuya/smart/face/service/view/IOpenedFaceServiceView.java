package com.tuya.smart.face.service.view;

/**
 * The screen of a registered face: as the registering screen, and stopping the face.
 */
public interface IOpenedFaceServiceView extends INotOpenFaceServiceView {
    void onDisableFaceSuccess();

    void onDisableFaceFail(String errorMsg);
}
