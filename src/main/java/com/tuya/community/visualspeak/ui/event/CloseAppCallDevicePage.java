package com.tuya.community.visualspeak.ui.event;

/** A page that closes when a door station's call screen opens. */
public interface CloseAppCallDevicePage {
    void onEvent(VisualSpeakEvent event);
}
