package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens and closes screens. The transition number names the animation style; this build has
 * one, the system's own, for all of them.
 */
public class ActivityNavigator {

    /** Opens the screen; finishCurrent closes the one it was opened from. */
    public static void startActivity(Activity activity, Intent intent, int transition, boolean finishCurrent) {
        activity.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }

    public static void startActivity(Activity activity, Intent intent, int requestCode, int transition, boolean finishCurrent) {
        startActivityForResult(activity, intent, requestCode, transition, finishCurrent);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> screen, int transition, boolean finishCurrent) {
        startActivity(activity, new Intent(activity, screen), transition, finishCurrent);
    }

    public static void navigate(Activity activity, Intent intent, int transition, boolean finishCurrent) {
        startActivity(activity, intent, transition, finishCurrent);
    }

    public static void navigate(Activity activity, Intent intent, int requestCode, int transition, boolean finishCurrent) {
        startActivityForResult(activity, intent, requestCode, transition, finishCurrent);
    }

    public static void start(Activity activity, Intent intent, int transition, boolean finishCurrent) {
        startActivity(activity, intent, transition, finishCurrent);
    }

    public static void open(Activity activity, Intent intent, int transition, boolean finishCurrent) {
        startActivity(activity, intent, transition, finishCurrent);
    }

    /** Opens the screen for a result that comes back to onActivityResult with requestCode. */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int transition, boolean finishCurrent) {
        activity.startActivityForResult(intent, requestCode);
        if (finishCurrent) {
            activity.finish();
        }
    }

    /** The same with no transition. */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, boolean finishCurrent) {
        startActivityForResult(activity, intent, requestCode, 0, finishCurrent);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode, int transition, boolean finishCurrent) {
        startActivityForResult(activity, intent, requestCode, transition, finishCurrent);
    }

    public static void finishActivity(Activity activity, int transition) {
        activity.finish();
    }

    /** The screen transition after a finish: the screens here change without one. */
    public static void applyExitTransition(Activity activity, int transition) {
    }

    public static void finish(Activity activity) {
        finishActivity(activity, 0);
    }

    public static void finish(Activity activity, int transition) {
        finishActivity(activity, transition);
    }

    public static void back(Activity activity) {
        back(activity, 0);
    }

    public static void back(Activity activity, int transition) {
        finishActivity(activity, transition);
    }
}
