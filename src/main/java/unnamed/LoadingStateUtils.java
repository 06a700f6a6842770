package unnamed;

import android.view.View;
import android.widget.ImageView;

/** Puts a state view in its waiting look or shows an icon in it. */
public class LoadingStateUtils {

    public static void showLoading(View view) {
        showIcon(view, android.R.drawable.ic_popup_sync);
    }

    public static void showIcon(View view, int iconRes) {
        view.setVisibility(View.VISIBLE);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(iconRes);
        }
    }
}
