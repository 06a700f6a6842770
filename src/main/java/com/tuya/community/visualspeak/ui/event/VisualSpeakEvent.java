package com.tuya.community.visualspeak.ui.event;

/** Posted when a door station's call screen opens: the other intercom pages close. */
public class VisualSpeakEvent {
}
