package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** The phone's theme, for parts that follow it. */
public final class ThemeUtils2 {
    public static final ThemeUtils2 instance = new ThemeUtils2();

    private ThemeUtils2() {
    }

    /** Whether the phone is set to its dark theme. */
    public boolean isSystemDark() {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
