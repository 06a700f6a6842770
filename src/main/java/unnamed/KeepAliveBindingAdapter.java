package unnamed;

import android.view.View;

/** The keep-alive check rows' binding adapter: a row shows the toggle of its state and hides the other. */
public class KeepAliveBindingAdapter {
    public static void bindToggleState(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
