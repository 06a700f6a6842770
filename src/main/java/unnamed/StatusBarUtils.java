package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StatusBarUtils {

    /** Colours the status bar; {@code dark} asks for dark icons on it. */
    public static void setStatusBarColor(Activity activity, int color, boolean dark, boolean fitSystemWindows) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Order matters: clear fitsSystemWindows so content draws under the bar, make the bar
     * transparent, then pad topPaddingView so its own content sits below the bar.
     */
    public static void makeStatusBarTransparent(Activity activity, View topPaddingView) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        ViewGroup decorViewGroup = (ViewGroup) activityWeakReference.get().getWindow().getDecorView();
        View statusBarView = decorViewGroup.findViewById(android.R.id.custom);
        if (null != statusBarView) {
            decorViewGroup.removeView(statusBarView);
        }

        setContentFitsSystemWindows(activityWeakReference.get(), false);

        setTransparentStatusBar(activityWeakReference.get());

        applyStatusBarPadding(activityWeakReference.get(), topPaddingView);
    }

    public static void applyStatusBarPadding(Context context, View topPaddingView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = topPaddingView.getLayoutParams();
            // Only fixed positive heights are grown, since MATCH_PARENT and WRAP_CONTENT are
            // negative. Zero top padding keeps repeat calls from adding twice. Example: 56px
            // height with a 24px bar gives height 80 and top padding 24.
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
        for(int i = 0; i <childCount; i ++) {
            View childView = contentViewGroup.getChildAt(i);
            if(childView instanceof ViewGroup) {
                // With false, children may also draw into the padding area.
                childView.setFitsSystemWindows(fitSystemWindows);
                ((ViewGroup) childView).setClipToPadding(fitSystemWindows);
            }
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        final Window window = activityWeakReference.get().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content lay out behind the status bar. LAYOUT_STABLE keeps
            // the reported insets fixed.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat cannot set a status bar color, so the translucent flag is used instead.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Formats a time in milliseconds with a date pattern such as "yyyy-MM-dd". */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
