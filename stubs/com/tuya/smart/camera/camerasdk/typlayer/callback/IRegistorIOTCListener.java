/*
 * Part of the camera SDK stand-in (video can't be drawn here): a view the SDK draws a camera's video on.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface IRegistorIOTCListener {
}
