/*
 * Inflates the members layout without a parent, casts its root to LinearLayout, and hands the
 * root, the members' RecyclerView and the empty view to the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.interaction.R;

/**
 * The views of a social group's members screen (community_social_members_list): the members' grid
 * and the view shown when there are none.
 */
public final class CommunitySocialMembersListBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Despite its name, this field is the members' RecyclerView (rv_social_members).
     */
    public final RecyclerView binding;
    public final View emptyView;

    private CommunitySocialMembersListBinding(LinearLayout rootView, RecyclerView binding, View emptyView) {
        this.rootView = rootView;
        this.binding = binding;
        this.emptyView = emptyView;
    }

    public static CommunitySocialMembersListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.community_social_members_list, null, false);
        // Lookups are passed on unchecked, so a missing id gives a null field. A root that is not
        // a LinearLayout throws ClassCastException.
        return new CommunitySocialMembersListBinding((LinearLayout) view, view.findViewById(R.id.rv_social_members),
                view.findViewById(R.id.tv_social_members_empty));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
