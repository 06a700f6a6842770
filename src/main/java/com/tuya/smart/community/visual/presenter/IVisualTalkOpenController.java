package com.tuya.smart.community.visual.presenter;

/**
 * Extends the base lifecycle with elevator opening and stopping a talk.
 */
public interface IVisualTalkOpenController extends IBaseOpenController {
    void openDoor(final ControllerCallback<Object> cb);

    void unlockDoor(final ControllerCallback<Object> cb);

    void openElevator(final ControllerCallback<Object> cb);

    void stopTalk();
}
