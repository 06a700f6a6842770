package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** The script that tells a mini-app page the phone's theme (dark or light). */
public class ThemeJs {

    public static String getThemeJs() {
        boolean dark = (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        return "window.gzlConstant.systemInfo.theme='" + (dark ? "dark" : "light") + "'";
    }
}
