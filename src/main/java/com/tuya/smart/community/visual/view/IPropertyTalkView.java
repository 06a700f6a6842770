package com.tuya.smart.community.visual.view;

import com.tuya.smart.android.mvp.view.IView;

public interface IPropertyTalkView extends IView {
    void onDeviceTimeout();

    void onDeviceBusy();

    void onDeviceReject();

    void onDeviceHangUp();

    /** The stream plays; with isShow the call was answered already. */
    void onConnected(boolean isShow);

    void onCallAnswered(boolean isAnswered);

    /** true hides the failure text. */
    void setFailedVisible(boolean visible);

    void setWaitingText(String text, int resId);

    /** The talk has lasted this many seconds. */
    void onAnswering(int duration);

    void onStreamFailed();

    void disableAnswer(String errorMsg);

    void finishActivity();
}
