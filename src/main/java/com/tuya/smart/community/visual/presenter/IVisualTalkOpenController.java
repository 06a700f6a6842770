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

    // the talk screen's names for the calls above

    default void accept() {
        dismissNotification();
    }

    default void startTalk() {
        startTalkAudio();
    }

    default void retryTalk() {
        startTalkAudio();
    }

    default void reconnect() {
        checkStream();
    }

    default void reject(final ControllerCallback<Object> cb) {
        rejectCall(cb);
    }

    default void hangUp(final ControllerCallback<Object> cb) {
        hangOff(cb);
    }
}
