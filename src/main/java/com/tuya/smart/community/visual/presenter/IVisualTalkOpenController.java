package com.tuya.smart.community.visual.presenter;

import unnamed.VisualTalkCallEvent;

/**
 * What the talk screen's buttons do: open the door, reject or hang up, talk, reconnect the
 * picture, and the ring.
 */
public interface IVisualTalkOpenController {
    void openDoor(final ControllerCallback<Object> cb);

    void rejectCall(final ControllerCallback<Object> cb);

    void hangOff(final ControllerCallback<Object> cb);

    void startTalkAudio();

    void checkStream();

    void notifyCallEvent(VisualTalkCallEvent event);

    void dismissNotification();
}
