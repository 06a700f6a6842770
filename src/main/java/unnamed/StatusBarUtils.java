/*
 * Static helpers for an activity's status bar, plus small display helpers for language switching,
 * app restart, and date, phone and repeat-day text. makeStatusBarTransparent is the combined path:
 * it removes a decor view, turns off fitsSystemWindows on the content's child groups, and makes
 * the bar transparent so content draws under it. It then pads a top view by the bar height so that
 * view's content clears the bar. The class holds no state; each call reads the activity's window
 * or the context's resources afresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tuya.smart.personal.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StatusBarUtils {

    /** Colours the status bar; {@code dark} asks for dark icons on it. */
    public static void setStatusBarColor(Activity activity, int color, boolean dark, boolean fitSystemWindows) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void applyStatusBar(Activity activity, int color, boolean dark, boolean fitSystemWindows) {
        setStatusBarColor(activity, color, dark, fitSystemWindows);
    }

    /**
     * Reads the platform's status_bar_height dimension by name; if the id lookup returns 0,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static void makeStatusBarTransparent(Activity activity, View topPaddingView) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        ViewGroup decorViewGroup = (ViewGroup) activityWeakReference.get().getWindow().getDecorView();
        // A view with the platform custom id, if the decor view holds one, is removed before the
        // bar is made transparent.
        View statusBarView = decorViewGroup.findViewById(android.R.id.custom);
        if (null != statusBarView) {
            decorViewGroup.removeView(statusBarView);
        }

        // Content children must stop fitting system windows, otherwise the system would still
        // inset them away from the now transparent bar.
        setContentFitsSystemWindows(activityWeakReference.get(), false);

        setTransparentStatusBar(activityWeakReference.get());

        applyStatusBarPadding(activityWeakReference.get(), topPaddingView);
    }

    public static void applyStatusBarPadding(Context context, View topPaddingView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = topPaddingView.getLayoutParams();
            // Only a fixed positive height with no top padding is changed, so wrap_content or
            // match_parent views are skipped and a second call adds nothing. With a 48px height
            // and a 24px bar, the height becomes 72px and the top padding 24px, leaving 48px for
            // content.
            if (lp != null && lp.height > 0 && topPaddingView.getPaddingTop() == 0) {
                lp.height = lp.height + getStatusBarHeight(context);
                topPaddingView.setPadding(
                    topPaddingView.getPaddingLeft(),
                    topPaddingView.getPaddingTop() + getStatusBarHeight(context),
                    topPaddingView.getPaddingRight(),
                    topPaddingView.getPaddingBottom()
                );
            }
        }
    }

    private static void setContentFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        ViewGroup contentViewGroup = (ViewGroup) activityWeakReference.get().findViewById(android.R.id.content);
        int childCount = contentViewGroup.getChildCount();
        // Only direct children that are ViewGroups change; clipToPadding follows the same flag, so
        // when it is false children may draw into the padding area.
        for(int i = 0; i <childCount; i ++) {
            View childView = contentViewGroup.getChildAt(i);
            if(childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(fitSystemWindows);
                ((ViewGroup) childView).setClipToPadding(fitSystemWindows);
            }
        }
    }

    /** Lays the activity's content under a see-through status bar, or stops doing so. */
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        final Window window = activityWeakReference.get().getWindow();
        // From Lollipop the bar is coloured transparent and the layout flags let content extend
        // beneath it with stable insets; on KitKat the translucent-status flag is used; older
        // versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** The phone number without its country code: "86-13800000001" gives "13800000001". */
    public static String formatPhone(String mobile) {
        // Without a '-', indexOf gives -1, so the whole string is returned.
        return mobile.substring(mobile.indexOf('-') + 1);
    }

    /**
     * Shows the app in the language at {@code index} of the settings' language list (0 follows the
     * phone's language).
     */
    public static void applyLanguage(Context context, int index) {
        String[] codes = context.getResources().getStringArray(R.array.setting_lang_codes);
        // Index 0, a negative index or one past the array falls back to the default locale, e.g.
        // index 3 when there are only 3 codes.
        Locale locale = index > 0 && index < codes.length ? Locale.forLanguageTag(codes[index]) : Locale.getDefault();
        // The current configuration is copied, so the locale is set on a new object before it is
        // applied.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /** Starts the app again from its launcher screen, in a new task. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK lets a non-activity context start it, and CLEAR_TASK clears the existing
            // task, so the launcher screen becomes its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /** Formats a time in milliseconds with a date pattern such as "yyyy-MM-dd". */
    public static String formatDate(long time, String pattern) {
        // A new formatter is made per call, since SimpleDateFormat is not thread-safe; an invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Whether the locale writes right to left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Whether the user reads the time on a 24-hour clock. */
    public static boolean is24Hour(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    /** The days that loops (one 0/1 flag a day, Sunday first) marks, e.g. "0100010" gives "Monday Friday". */
    public static String getRepeatText(Context context, String loops) {
        int[] days = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday,
                R.string.friday, R.string.saturday};
        StringBuilder text = new StringBuilder();
        // Reads at most seven characters, and a shorter string leaves the remaining days off; any
        // character but '1' counts as off, so "1000001" gives the Sunday and Saturday names.
        for (int i = 0; i < loops.length() && i < days.length; i++) {
            if (loops.charAt(i) == '1') {
                text.append(text.length() > 0 ? " " : "").append(context.getString(days[i]));
            }
        }
        return text.toString();
    }
}
