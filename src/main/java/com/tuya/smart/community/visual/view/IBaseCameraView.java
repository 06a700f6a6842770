/*
 * Camera screen contract for speaker, mute and loading state, error codes, tips and hiding
 * controls.
 */
package com.tuya.smart.community.visual.view;

import com.tuya.smart.android.mvp.view.IView;

public interface IBaseCameraView extends IView {
    void setSpeakerOn(boolean on);

    void setMuted(boolean muted);

    void setLoading(boolean loading);

    void showError(final String msg, final int errorCode);

    void showTip(final String msg);

    void hideControls();
}
