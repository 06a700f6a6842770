/*
 * Inflates the check list row layout and looks up its two views once, so adapters read titleView
 * and checkBox directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.house.security.view.widget.CommunityCheckBoxWithAnim;
import com.tuya.smart.community.interaction.R;

/**
 * The views of a check list row (checkable_item): its title and its check box.
 */
public final class CheckableItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final CommunityCheckBoxWithAnim checkBox;

    /**
     * Private, so instances come only from inflate; an id missing from the layout leaves its field
     * null.
     */
    private CheckableItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.titleView);
        checkBox = rootView.findViewById(R.id.checkBox);
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated root is cast to LinearLayout, so the layout's root must be one, or this
        // throws ClassCastException.
        return new CheckableItemBinding((LinearLayout) inflater.inflate(R.layout.checkable_item, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
