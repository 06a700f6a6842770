package com.tuya.smart.community.visual.presenter;

/**
 * What the property call screen's buttons do: hang up a talk, cancel a call still ringing, connect
 * the stream again.
 */
public interface IPropertyTalkOpenController {
    void hangOff(final ControllerCallback<Object> callback);

    void cancelCall(final ControllerCallback<Object> callback);

    void startPreview();
}
