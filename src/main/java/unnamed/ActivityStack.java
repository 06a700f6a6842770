package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first: the app's start has each screen added when it is created
 * and removed when it is destroyed. The list is the static field "a", which helpers read.
 */
public final class ActivityStack {
    private static final List<WeakReference<Activity>> a = new ArrayList<>();
    /** The screen in the foreground: resumed and not paused since. */
    private static WeakReference<Activity> current;

    private ActivityStack() {
    }

    /** Keeps the stack of the app's screens from now on: a started app has none yet. */
    public static void init(Application application) {
        a.clear();
        current = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                a.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (getCurrentActivity() == activity) {
                    current = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void removeActivity(Activity activity) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).get() == activity) {
                a.remove(i);
            }
        }
    }

    /** Makes the screen of the given name the first of the app: the screens opened before it close. */
    public static void setRoot(String localClassName) {
        for (int i = a.size() - 1; i >= 0; i--) {
            Activity activity = a.get(i).get();
            if (activity != null && localClassName.equals(activity.getLocalClassName())) {
                for (int j = i - 1; j >= 0; j--) {
                    Activity older = a.get(j).get();
                    if (older != null) {
                        older.finish();
                    }
                }
                return;
            }
        }
    }

    /** Closes every open screen: the app leaves. */
    public static void finishAll() {
        for (int i = a.size() - 1; i >= 0; i--) {
            Activity activity = a.get(i).get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /** {@link #finishAll} under the name the root reminder leaves the app by. */
    public static void exitApp() {
        finishAll();
    }

    /** The newest screen still open, or null. */
    public static Activity getTopActivity() {
        return a.isEmpty() ? null : a.get(a.size() - 1).get();
    }

    /** The screen in the foreground, or null while the app has none. */
    public static Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    /** The newest open screen of the class named, or null. */
    public static Activity findActivity(String className) {
        for (int i = a.size() - 1; i >= 0; i--) {
            Activity activity = a.get(i).get();
            if (activity != null && activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }
}
