/*
 * Callbacks a talk screen gets: status, permission requests, stream text and failure, connection,
 * answer and mute results, and disabling the answer action.
 */
package com.tuya.smart.community.visual.view;

import com.tuya.smart.community.visual.bean.VisualTalkStatus;

public interface IVisualTalkView {
    void updateTalkStatus(VisualTalkStatus status);

    void onPermissionRequired(String permission);

    void showStreamStatus(String text);

    void setWaitingText(String title, int resId);

    void onStreamFailed();

    /** The picture plays; with audioEnabled the talk is already on. */
    void onConnected(boolean audioEnabled);

    void onCallAnswered(boolean isBusy);

    void onMuteResult(boolean success);

    void disableAnswer(String errorMsg);

    void setFailedVisible(boolean visible);
}
