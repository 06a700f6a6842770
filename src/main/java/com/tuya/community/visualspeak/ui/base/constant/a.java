package com.tuya.community.visualspeak.ui.base.constant;

import unnamed.VisualTalkRingtone;

/** The intercom's tones ({@link VisualTalkRingtone}) under the name the door call screen plays them by. */
public final class a {
    public static final VisualTalkRingtone HANGUP = VisualTalkRingtone.HANGUP;

    private a() {
    }
}
