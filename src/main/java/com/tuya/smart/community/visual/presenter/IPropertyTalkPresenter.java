package com.tuya.smart.community.visual.presenter;

import unnamed.VisualTalkCallEvent;

public interface IPropertyTalkPresenter extends IPropertyTalkOpenController {
    /** Hands the camera view the screen made to the camera session. */
    void generateCameraView(Object cameraView);

    int getSdkProvider();

    void handleCallAction(VisualTalkCallEvent event);

    void dismissNotification();

    void onResume();

    void onPause();

    void mute();

    boolean isTalking();

    void onDestroy();
}
