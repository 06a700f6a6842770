/*
 * Listener that receives a BitmapEventBean through its single onEvent method.
 */
package com.tuya.smart.multimedia.crop;

import unnamed.BitmapEventBean;

public interface IBitmapEvent {
    void onEvent(BitmapEventBean event);
}
