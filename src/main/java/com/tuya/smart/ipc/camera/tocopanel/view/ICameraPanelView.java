/*
 * Declares the view side of a camera panel: calls a controller uses to refresh the title, record
 * time, Wi-Fi signal and electric info, switch between portrait and landscape, show or hide
 * loading and error overlays, mute and timeline controls, and toasts, plus queries for the render
 * Surface and for whether the view is in front.
 */
package com.tuya.smart.ipc.camera.tocopanel.view;

import android.view.Surface;

public interface ICameraPanelView {

    void updateTitle();

    void updateRecordTime(String recordDisplayTime);

    void updateWifiSignal(String wifiSignal);

    void startRecordRefresh();

    void stopRecordRefresh();

    Surface getSurface();

    void screenToolBarShow(boolean show);

    void protraitScreen();

    void landscapeScreen();

    void exit();

    void toggleCameraDoorBellCharging(boolean muteStatus);

    boolean isScreenOperatorVisible();

    boolean isFront();

    void visiblityElectricView(boolean show);

    void showElectricView(int dataType, String info, int dps);

    void gotoTOCOCameraPlaybackActivity();

    void startErrorVideoLoading(int errorCode);

    void startVideoLoading(int errorCode);

    void stopVideoLoading();

    void setBtMuteStatus(int status);

    void visiblityTimerRuler(boolean visiblity);

    void showToast(int messageID);

    void showToast(String messageContent);

    void showLoading();

    void hideLoading();

}
