package com.tuya.smart.community.visual.presenter;

import android.content.Intent;

public interface IVisualTalkPresenter extends IVisualTalkOpenController {
    /**
     * Takes the talk start data from an Intent, which the property presenter does not do.
     */
    void handleIntent(Intent intent);

    /** Hands the camera view the screen made to the camera session. */
    void sendToController(Object view);

    int getProviderType();

    IVisualTalkInfo asTalkInfo();

    void queryTalkStatus();

    void resumeTalk();

    void pauseTalk();

    void finishTalk();

    void stopStream();

    void onDestroy();
}
