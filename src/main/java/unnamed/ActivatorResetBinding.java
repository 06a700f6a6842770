/*
 * View binding for the activator_activity_reset layout, whose root view is a LinearLayout. Both
 * inflate overloads inflate the layout unattached, optionally add it to the parent, then pass it
 * to bind, which null-checks and wraps it; getRoot and getRootLayout return that same stored view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tuya.smart.activator.wifi.reset.R;

public final class ActivatorResetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivatorResetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ActivatorResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivatorResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view manually keeps the returned root as the inflated
        // view, not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activator_activity_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivatorResetBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new ActivatorResetBinding((LinearLayout) rootView);
    }
}
