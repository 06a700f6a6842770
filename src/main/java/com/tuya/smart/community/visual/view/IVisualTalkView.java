package com.tuya.smart.community.visual.view;

import com.tuya.smart.community.visual.bean.VisualTalkStatus;

public interface IVisualTalkView extends IBaseCameraView {
    /**
     * Receives the whole status bean, whose only field is a raw string.
     */
    void showStatus(VisualTalkStatus status);

    void showMessage(String msg);
}
