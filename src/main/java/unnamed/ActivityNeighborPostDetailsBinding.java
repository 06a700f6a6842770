/*
 * Inflates the post detail layout with no parent and finds each view once by id, keeping them as
 * final fields; inflate is the only way to build one, and getRoot hands back the LinearLayout
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.interaction.R;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;

/**
 * The views of the neighbour post detail screen (activity_neighbor_post_details): the post and its comments in one
 * pull-to-refresh scroll, and the comment box with its send button.
 */
public final class ActivityNeighborPostDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwipeToLoadLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView rvPost;
    public final RecyclerView rvComment;
    public final EditText etComment;
    public final TextView tvSend;

    /**
     * Each lookup is by id in the inflated tree, so an id the layout lacks leaves its field null
     * rather than failing here.
     */
    private ActivityNeighborPostDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        scrollView = rootView.findViewById(R.id.scroll_view);
        rvPost = rootView.findViewById(R.id.rv_post);
        // The comments list is the layout's rv_post_comments view, kept under the shorter field
        // name.
        rvComment = rootView.findViewById(R.id.rv_post_comments);
        etComment = rootView.findViewById(R.id.et_comment);
        tvSend = rootView.findViewById(R.id.tv_send);
    }

    public static ActivityNeighborPostDetailsBinding inflate(LayoutInflater inflater) {
        // The cast holds only while the layout's root element is a LinearLayout; with no parent
        // given, the root's layout attributes are not turned into layout params until it is
        // attached.
        return new ActivityNeighborPostDetailsBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_neighbor_post_details, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
