/*
 * Wraps the inflated member row view. bind finds the avatar and name views by id once, so callers
 * can set them without further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.interaction.R;

/**
 * The views of a social group member's row (item_community_social_member).
 */
public final class MemberItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CornerDraweeView avatarView;
    public final TextView nameView;

    private MemberItemBinding(LinearLayout rootView, CornerDraweeView avatarView, TextView nameView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public static MemberItemBinding bind(View view) {
        // The row's root must be a LinearLayout or the cast throws, and an id missing from the
        // layout leaves that field null.
        return new MemberItemBinding((LinearLayout) view, view.findViewById(R.id.iv_social_member_avatar),
                view.findViewById(R.id.tv_social_member_name));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
