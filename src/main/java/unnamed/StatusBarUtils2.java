package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Dark status and navigation bar icons on the vendor systems that set them their own way: MIUI's window extra
 * flags and Flyme's window attributes, reached by reflection. On other systems each call does nothing.
 */
public final class StatusBarUtils2 {

    private StatusBarUtils2() {
    }

    /** Sets or clears MIUI's window extra flag of the name. */
    public static void setExtraFlag(Window window, String flagName, boolean on) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = params.getField(flagName).getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, on ? flag : 0, flag);
        } catch (Exception ignored) {
        }
    }

    /** Dark icons on Flyme's status bar. */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(attributes);
            meizuFlags.setInt(attributes, dark ? flags | bit : flags & ~bit);
            activity.getWindow().setAttributes(attributes);
        } catch (Exception ignored) {
        }
    }

    /** A given icon colour on Flyme's status bar; where the system has no such setting, dark icons for a dark colour. */
    public static void setStatusBarFontColor(Activity activity, int color) {
        try {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            Field statusBarColor = WindowManager.LayoutParams.class.getDeclaredField("statusBarColor");
            statusBarColor.setAccessible(true);
            statusBarColor.setInt(attributes, color);
            activity.getWindow().setAttributes(attributes);
        } catch (Exception e) {
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            setStatusBarDarkIcon(activity, luminance < 0.5);
        }
    }
}
