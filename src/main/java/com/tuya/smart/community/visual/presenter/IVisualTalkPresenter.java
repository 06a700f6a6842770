package com.tuya.smart.community.visual.presenter;

import android.content.Intent;

public interface IVisualTalkPresenter extends IVisualTalkOpenController {
    /**
     * Takes the talk start data from an Intent, which the property presenter does not do.
     */
    void handleIntent(Intent intent);

    void handleMessage(Object o);

    void answer();

    IVisualTalkInfo getTalkInfo();

    void onDestroy();

    int getTalkState();


    void startTalk();

    void hangUp();

    void refuseTalk();


}
