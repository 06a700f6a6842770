package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;

/**
 * What a native component of the web container works in: the screen that hosts the page (its
 * resources are the screen's).
 */
public class ComponentContext extends ContextWrapper {
    private final Activity activity;

    public ComponentContext(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    private final ComponentNavigator navigator = new ComponentNavigator(this);

    /** Runs the task on the hosting screen's main thread. */
    public void runOnUi(Runnable task) {
        activity.runOnUiThread(task);
    }

    /** Sends actions to the native components registered with this context. */
    public ComponentNavigator navigator() {
        return navigator;
    }
}
