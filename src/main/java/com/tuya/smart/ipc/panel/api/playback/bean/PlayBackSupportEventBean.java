package com.tuya.smart.ipc.panel.api.playback.bean;

/** An event type the camera marks its recordings with (motion, sound, ...), offered in the event filter. */
public class PlayBackSupportEventBean {
    private final int eventId;
    private final String desc;

    public PlayBackSupportEventBean(int eventId, String desc) {
        this.eventId = eventId;
        this.desc = desc;
    }

    public int getEventId() {
        return eventId;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
