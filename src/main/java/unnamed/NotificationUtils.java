/*
 * Keeps at most one MediaPlayer in a static field, shared by every caller. playRing and stopRing
 * are synchronized on the class, so a play and a stop from different threads cannot interleave. A
 * tone plays once, or loops until stopRing releases it.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.tuyasmart.stencil.component.media.IMediaResource;

/** The call's ring: one tone at a time, played once or over and over until stopped. */
public final class NotificationUtils {
    private static MediaPlayer player;

    private NotificationUtils() {
    }

    public static synchronized void playRing(Context context, boolean sound, boolean loop, IMediaResource tone) {
        // Releasing any earlier player first means a new ring never leaves an old one running;
        // with sound false the call only stops the ring.
        stopRing(context);
        if (!sound) {
            return;
        }
        // MediaPlayer.create returns null when the tone cannot be opened, and then nothing plays
        // and player stays null; the application context keeps the player from holding the calling
        // screen.
        player = MediaPlayer.create(context.getApplicationContext(), Uri.parse(tone.getMediaResourcePath()));
        if (player != null) {
            player.setLooping(loop);
            player.start();
        }
    }

    public static synchronized void stopRing(Context context) {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
