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

    private ActivityStack() {
    }

    /** Keeps the stack of the app's screens from now on. */
    public static void init(Application application) {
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
            }

            @Override
            public void onActivityPaused(Activity activity) {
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

    /** The newest screen still open, or null. */
    public static Activity getTopActivity() {
        return a.isEmpty() ? null : a.get(a.size() - 1).get();
    }
}
