package com.tuya.smart.community.visual.view;

public interface IPropertyTalkView extends IBaseCameraView {
    void setTalkState(int state);
    void showWaiting();
    void showAnswered();
    void showRejected();
    void showHangUp();
    /**
     * Already declared in a supertype and repeated here only as an override.
     */
    @Override
    void finishActivity();
}
