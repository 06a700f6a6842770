/*
 * Looks up the dynamic service page's views once after inflation and holds them as fields. The
 * header's own views sit in a nested binding that reads them from the header view. Callers inflate
 * through inflate and add getRoot to their own hierarchy.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.service.view.R;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;

/** View binding of the dynamic service page (community_service_dynamic): its header, the cards' place, the refresh and the update notice. */
public final class ServiceDynamicBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final HeaderBinding header;
    public final SwipeToLoadLayout swipeLayoutContainer;
    public final FrameLayout flContent;
    public final View clUpdate;

    private ServiceDynamicBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // The header view must be present in the layout, since HeaderBinding reads its ids from it
        // without a check.
        header = new HeaderBinding(rootView.findViewById(R.id.header));
        swipeLayoutContainer = rootView.findViewById(R.id.swipe_layout_container);
        flContent = rootView.findViewById(R.id.fl_content);
        clUpdate = rootView.findViewById(R.id.cl_update);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a FrameLayout for this cast; with no parent given, the root
        // comes back unattached for the caller to place.
        return new ServiceDynamicBinding((FrameLayout) inflater.inflate(R.layout.community_service_dynamic, null, false));
    }

    /** The page's header: its title and action. */
    public static final class HeaderBinding implements ViewBinding {
        private final View root;
        public final TextView title;
        public final View headerAction;

        HeaderBinding(View root) {
            this.root = root;
            title = root.findViewById(R.id.title);
            headerAction = root.findViewById(R.id.header_action);
        }

        @Override
        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
