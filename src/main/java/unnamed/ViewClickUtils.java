package unnamed;

import android.view.View;

import com.tuya.smart.uispecs.component.util.ClickThrottle;

/** Throttled click listeners under the name some modules use: the same as ClickThrottle. */
public class ViewClickUtils extends ClickThrottle {

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void enableView(View view) {
        view.setEnabled(true);
    }

    public static void disableView(View view) {
        view.setEnabled(false);
    }

    /** Clicks of the view reach the listener at most once each throttle interval. */
    public static void clickWithTrigger(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }
}
