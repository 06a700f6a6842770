package com.tuya.community.visualspeak.ui.base.api;

/** The video's status ({@link VideoStatus}) under the name the door call screen reads it by. */
public interface a {
    VideoStatus CONNECTING = VideoStatus.CONNECTING;
    VideoStatus CONNECTED = VideoStatus.CONNECTED;
    VideoStatus REQUEST_VIDEO = VideoStatus.REQUEST_VIDEO;
    VideoStatus VIDEO_PLAYING = VideoStatus.VIDEO_PLAYING;
    VideoStatus REQUEST_AUDIO = VideoStatus.REQUEST_AUDIO;
    VideoStatus AUDIO_PLAYING = VideoStatus.AUDIO_PLAYING;
}
