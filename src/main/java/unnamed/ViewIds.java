package unnamed;

import android.view.View;

/** The ids of the views a dialog adds behind the system bars. */
public final class ViewIds {
    public static final int STATUS_BAR_VIEW = View.generateViewId();
    public static final int NAV_BAR_VIEW = View.generateViewId();

    private ViewIds() {
    }
}
