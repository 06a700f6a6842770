/*
 * Starts and stops a bell as a pair. start hands the tone to NotificationUtils and may vibrate;
 * stop ends the tone and any vibration.
 */
package com.tuyasmart.stencil.component.media;

import android.content.Context;
import android.os.Vibrator;

import unnamed.NotificationUtils;

/** A bell: its tone ({@link NotificationUtils}) and, if asked, the phone vibrating in a pattern, until stopped. */
public final class BellPlayer {
    private BellPlayer() {
    }

    public static void start(Context context, boolean sound, boolean vibrate, long[] pattern, boolean loop, IMediaResource type) {
        NotificationUtils.playRing(context, sound, loop, type);
        // The vibrator is looked up even when vibrate is false. A null service skips the
        // vibration.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrate && vibrator != null) {
            // A repeat index of 0 replays the pattern from its start until cancel, and -1 plays it
            // once. A looping bell therefore needs stop.
            vibrator.vibrate(pattern, loop ? 0 : -1);
        }
    }

    public static void stop(Context context) {
        NotificationUtils.stopRing(context);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Called whether or not start vibrated.
            vibrator.cancel();
        }
    }
}
