package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.utils.PreferencesUtil;

import java.util.Locale;

/** The app's language against the one it ran in last time. */
public final class LanguageUtils {
    private static final String KEY = "app_language_last";

    private LanguageUtils() {
    }

    /** Whether the app's language differs from the one kept last time; the language now is kept. */
    public static boolean isAppLanguageChanged(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String now = locale == null ? "" : locale.toString();
        String last = PreferencesUtil.getString(KEY, null);
        PreferencesUtil.set(KEY, now);
        return last != null && !last.equals(now);
    }
}
