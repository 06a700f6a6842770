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
}
