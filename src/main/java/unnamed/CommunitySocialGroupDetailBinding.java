/*
 * Inflates a social group's detail layout without a parent and keeps its views, each found once by
 * id in the private constructor. The root must be a CoordinatorLayout, because inflate casts it
 * and getRoot returns that type. The header views are separate from the toolbar's back, menu and
 * collapsed title views, and the tab strip and view pager carry the group's posts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.uispecs.component.tab.PagerTab;

/**
 * The views of a social group's detail screen (community_social_group_detail): its header (cover, title,
 * members, intro, join button) in the app bar, the toolbar, and the post tabs.
 */
public final class CommunitySocialGroupDetailBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final CornerDraweeView blurredCover;
    public final CornerDraweeView coverImage;
    public final TextView titleView;
    public final TextView peopleView;
    public final TextView descriptionView;
    public final TextView joinButton;
    public final View toolbar;
    public final View backView;
    public final View menuView;
    public final TextView collapsedTitle;
    public final View modePopup;
    public final PagerTab tabLayout;
    public final ViewPager viewPager;
    public final View postView;

    /**
     * No lookup is checked. A missing id leaves its field null.
     */
    private CommunitySocialGroupDetailBinding(CoordinatorLayout root) {
        rootView = root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        blurredCover = root.findViewById(R.id.sdv_group_bg);
        coverImage = root.findViewById(R.id.sdv_group_cover);
        titleView = root.findViewById(R.id.tv_group_title);
        peopleView = root.findViewById(R.id.tv_group_people);
        descriptionView = root.findViewById(R.id.tv_group_desc);
        joinButton = root.findViewById(R.id.tv_operate);
        toolbar = root.findViewById(R.id.toolbar);
        backView = root.findViewById(R.id.iv_back_white);
        menuView = root.findViewById(R.id.iv_menu_left_1);
        collapsedTitle = root.findViewById(R.id.tv_collapsed_title);
        modePopup = root.findViewById(R.id.v_mode_popup);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.vp_group_posts);
        postView = root.findViewById(R.id.cv_post);
    }

    /**
     * Because the parent is null, the root's layout_ attributes from the XML are not applied until
     * the root is attached somewhere. If the root is not a CoordinatorLayout, this throws
     * ClassCastException.
     */
    public static CommunitySocialGroupDetailBinding inflate(LayoutInflater inflater) {
        return new CommunitySocialGroupDetailBinding(
                (CoordinatorLayout) inflater.inflate(R.layout.community_social_group_detail, null, false));
    }

    /**
     * Narrows ViewBinding.getRoot's return type to CoordinatorLayout, so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
