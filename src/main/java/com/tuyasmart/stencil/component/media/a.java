package com.tuyasmart.stencil.component.media;

import android.content.Context;

import unnamed.NotificationUtils;

/** The call's ring ({@link NotificationUtils}) under the name the door call screen plays it by. */
public final class a {
    private a() {
    }

    /** Plays a tone once or over and over (the hang-up tone). */
    public static void b(Context context, boolean sound, boolean loop, IMediaResource tone) {
        NotificationUtils.playRing(context, sound, loop, tone);
    }

    /** Plays a tone once or over and over (the door bell). */
    public static void c(Context context, boolean sound, boolean loop, IMediaResource tone) {
        NotificationUtils.playRing(context, sound, loop, tone);
    }

    public static void g(Context context) {
        NotificationUtils.stopRing(context);
    }
}
