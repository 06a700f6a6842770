package unnamed;

import android.view.View;
import android.widget.ImageView;

/** Shows and hides views; puts a state view in its waiting look or shows an icon in it. */
public class LoadingStateUtils {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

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
