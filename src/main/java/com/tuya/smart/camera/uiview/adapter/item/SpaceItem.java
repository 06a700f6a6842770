package com.tuya.smart.camera.uiview.adapter.item;

/** The gap between two groups of rows. */
public class SpaceItem implements IDisplayableItem {
}
