package com.tuya.smart.multimedia.crop;

import unnamed.BitmapEventModel;

/**
 * Receives bitmap events from the crop flow.
 */
public interface IBitmapEvent {
    void onEvent(BitmapEventModel event);
}
