/*
 * Inflates community_dynamic_home and wraps its root FrameLayout, finding each child view once.
 * The constructor is private, so inflate is the only way to make an instance. The toolbar gets its
 * own nested binding, which exposes only its root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.home.R;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;

/** View binding of the card home (community_dynamic_home): its toolbar, header background, the cards' place, the refresh and the update notice. */
public final class CommunityDynamicHomeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ToolbarBinding toolbar;
    public final View viewHeaderBg;
    public final SwipeToLoadLayout swipeLayoutHome;
    public final FrameLayout flContent;
    public final View clUpdate;

    private CommunityDynamicHomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Wraps whatever view has the toolbar id; nothing inside it is bound.
        toolbar = new ToolbarBinding(rootView.findViewById(R.id.toolbar));
        viewHeaderBg = rootView.findViewById(R.id.view_header_bg);
        swipeLayoutHome = rootView.findViewById(R.id.swipe_layout_home);
        flContent = rootView.findViewById(R.id.fl_content);
        clUpdate = rootView.findViewById(R.id.cl_update);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityDynamicHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's root to be a FrameLayout, or it throws
        // ClassCastException. Inflating with no parent leaves the caller to add getRoot() to its
        // own container.
        return new CommunityDynamicHomeBinding((FrameLayout) inflater.inflate(R.layout.community_dynamic_home, null, false));
    }

    /** The page's toolbar. */
    public static final class ToolbarBinding implements ViewBinding {
        private final View root;

        ToolbarBinding(View root) {
            this.root = root;
        }

        @Override
        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
