package com.tuya.smart.photoframe.callback;

/** Told what a photo frame's cloud answers (the SDK hands it to the native frame). */
public interface TuyaPhotoFrameListener {
}
