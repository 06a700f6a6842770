package com.tuya.smart.community.visual.presenter;

public interface IPropertyTalkPresenter extends IPropertyTalkOpenController {
    void onDestroy();

    /**
     * The message is an untyped Object, so implementations decide which types they accept.
     */
    void handleMessage(Object message);

    void hangUp();

    void answer();

    boolean isTalking();

    int getTalkState();
}
