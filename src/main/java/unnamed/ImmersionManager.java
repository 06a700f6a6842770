/*
 * A single shared instance registers one content observer on the global setting the first time
 * register gets a non-null app. From then on, each change reads the setting and passes the result
 * to every callback added. Callbacks can be added before or after registering.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.tuya.community.familylist.view.ImmersionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the setting by which EMUI hides its navigation bar, and tells each registered screen when the bar is
 * shown or hidden.
 */
public final class ImmersionManager {
    private static final String NAVIGATION_BAR_HIDDEN = "navigationbar_is_min";
    private static final ImmersionManager INSTANCE = new ImmersionManager();

    private final List<ImmersionCallback> callbacks = new ArrayList<>();
    private Application application;

    private ImmersionManager() {
    }

    public static ImmersionManager getInstance() {
        return INSTANCE;
    }

    /** Starts watching the setting, once. */
    public void register(Application app) {
        // A second call, or a null app, is ignored, so only one observer ever exists.
        if (application != null || app == null) {
            return;
        }
        application = app;
        Uri uri = Settings.Global.getUriFor(NAVIGATION_BAR_HIDDEN);
        app.getContentResolver().registerContentObserver(uri, true, new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                // A missing setting reads as 0 and counts as shown; any nonzero value means
                // hidden.
                boolean shown = Settings.Global.getInt(application.getContentResolver(), NAVIGATION_BAR_HIDDEN, 0) == 0;
                // Dispatch walks a copy, so a callback that removes itself during the call does
                // not break the loop.
                for (ImmersionCallback callback : new ArrayList<>(callbacks)) {
                    callback.onNavigationBarVisibilityChanged(shown);
                }
            }
        });
    }

    public void addCallback(ImmersionCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ImmersionCallback callback) {
        callbacks.remove(callback);
    }
}
