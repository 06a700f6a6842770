/*
 * Gives the neighbours page its views as fields, each found once by id when the layout is
 * inflated. inflate is the only way to build it: it inflates the layout with no parent, so the
 * caller attaches the root itself. It then hands the LinearLayout root to the private constructor,
 * which resolves each field from that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.community.interaction.R;
import com.tuya.smart.uispecs.component.tab.PagerTab;

/**
 * The views of the neighbours page (fragment_community_neighbor): the status bar's place, the tabs, the
 * resident's own posts button and the pages.
 */
public final class FragmentCommunityNeighborBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View fakeStatusBar;
    public final PagerTab modePopup;
    public final TextView tvNeighborMine;
    public final ViewPager vpNeighbor;

    private FragmentCommunityNeighborBinding(LinearLayout root) {
        rootView = root;
        fakeStatusBar = root.findViewById(R.id.v_fake_status_bar);
        modePopup = root.findViewById(R.id.mode_popup);
        tvNeighborMine = root.findViewById(R.id.tv_neighbor_mine);
        vpNeighbor = root.findViewById(R.id.vp_neighbor);
    }

    public static FragmentCommunityNeighborBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FragmentCommunityNeighborBinding(
                (LinearLayout) inflater.inflate(R.layout.fragment_community_neighbor, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
