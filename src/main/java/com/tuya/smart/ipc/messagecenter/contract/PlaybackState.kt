/*
 * Lists six playback states, including idle, error and completed.
 */
package com.tuya.smart.ipc.messagecenter.contract

enum class PlaybackState {
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_STOP,
    STATE_ERROR,
    STATE_COMPLETED,
    STATE_IDLE
}
