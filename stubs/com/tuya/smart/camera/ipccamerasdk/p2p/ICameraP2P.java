/*
 * Part of the camera SDK stand-in (P2P video sessions can't be had here): what a session plays.
 */
package com.tuya.smart.camera.ipccamerasdk.p2p;

public interface ICameraP2P {
    enum PLAYMODE {LIVE, PLAYBACK, CLOUD}
}
