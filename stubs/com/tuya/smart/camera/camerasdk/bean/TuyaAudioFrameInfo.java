/*
 * Part of the camera SDK stand-in (P2P audio can't be had here): what the SDK tells of a decoded
 * audio frame; the stand-in sends none.
 */
package com.tuya.smart.camera.camerasdk.bean;

public class TuyaAudioFrameInfo {
}
