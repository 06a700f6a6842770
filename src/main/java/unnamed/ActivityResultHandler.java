package unnamed;

import android.content.Intent;

/**
 * Where a screen hands on the results and new intents it gets, for a part that waits on them
 * (such as a face capture) to take; no part of this build waits on one.
 */
public final class ActivityResultHandler {
    public static final ActivityResultHandler INSTANCE = new ActivityResultHandler();

    private ActivityResultHandler() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
