package com.tuya.smart.camera.uiview.adapter.item;

/** A row of the camera settings list. */
public interface IDisplayableItem {
}
