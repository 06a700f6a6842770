/*
 * Builds an intent for the given screen, copies any extras onto it, and starts it either for a
 * result or as a plain launch.
 */
package com.tuya.smart.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a camera screen with the route's extras.
 */
public class IntentUtils {
    public static void startActivity(Context context, Bundle extras, int requestCode, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A result is asked for only when the context is an activity and the request code is
        // positive; a code of 0 or below starts the screen plainly.
        if (context instanceof Activity && requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                // A context that is not an activity has no task of its own, so Android needs a new
                // task to start a screen from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
