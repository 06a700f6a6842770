package com.tuya.smart.community.visual.presenter;

/**
 * Same door actions as the visual controller, but without openElevator or stopTalk.
 */
public interface IPropertyTalkOpenController extends IBaseOpenController {
    void openDoor(final ControllerCallback<Object> callback);

    void unlockDoor(final ControllerCallback<Object> callback);
}
