/*
 * Holds typed references to a menu row's arrow image and its two text views, found once in an
 * inflated layout so callers need not search for them again. bind looks up each child in turn and
 * fails with the resource name of the first one missing. getRoot returns the row's root layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tuya.device.base.info.R;

public final class ItemMenuBinding
        implements ViewBinding {
    public final ImageView ivMore;
    private final RelativeLayout rootView;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    private ItemMenuBinding(RelativeLayout rootView, ImageView ivMore, TextView tvSubTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * The cast in the return assumes the passed view itself is a RelativeLayout; any other root
     * type throws ClassCastException.
     */
    public static ItemMenuBinding bind(View view) {
        // id is reassigned before each lookup so the exception below names the view whose lookup
        // returned null.
        int id = R.id.iv_more;
        ImageView ivMore = (ImageView) view.findViewById(id);
        if (ivMore != null) {
            id = R.id.tv_subTitle;
            TextView tvSubTitle = (TextView) view.findViewById(id);
            if (tvSubTitle != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) view.findViewById(id);
                if (tvTitle != null) {
                    return new ItemMenuBinding((RelativeLayout) view, ivMore, tvSubTitle, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
