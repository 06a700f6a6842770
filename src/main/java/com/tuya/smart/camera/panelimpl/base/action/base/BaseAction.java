package com.tuya.smart.camera.panelimpl.base.action.base;

/** An action a camera panel may register by name (onInitAction); the panels here register none. */
public abstract class BaseAction {
}
