/*
 * Binds reset_fragment by hand: it inflates the layout and looks up the toolbar, mode text, change
 * icon and the content and empty areas once. Screens then use the fields instead of repeated
 * lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.activator.wifi.reset.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

/** View binding of reset_fragment: the reset guide's title bar, way of pairing, and the place of its guide page. */
public final class ResetFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TYCommonToolbar toolbar;
    @NonNull
    public final TextView tvMode;
    @NonNull
    public final TintImageView ivChange;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final View emptyLayout;

    /**
     * Each field is looked up once from the given root, so later changes to the views must go
     * through these fields.
     */
    private ResetFragmentBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        tvMode = rootView.findViewById(R.id.tvMode);
        ivChange = rootView.findViewById(R.id.ivChange);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, inflate returns the parent rather than the layout's root, so
        // the lookups search the parent's tree and getRoot returns the parent.
        return new ResetFragmentBinding(inflater.inflate(R.layout.reset_fragment, parent, attachToParent));
    }
}
