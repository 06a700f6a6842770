/*
 * Shows a social group's detail screen: a header with a sharp cover, a blurred copy behind it,
 * title, member text, description and an action button, above a two-tab pager of post lists for
 * one group id. initData runs a fixed order: the view model gets the intent extras, views and
 * listeners are wired, the detail LiveData is observed, and only then is loadGroupDetail called.
 * Each UiState from the view model turns the loading indicator on or off and then binds the header
 * or shows a toast. An app bar offset listener switches the toolbar, collapsed title, menu, mode
 * popup and status bar icons among three states. Group events from the live bus are passed to the
 * view model.
 */
package com.tuya.smart.community.interaction.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.community.base.mvvm.viewbinding.CommunityBaseViewBindingActivity;
import com.tuya.smart.base.utils.ScreenUtils;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.events.CommunityNeighborEvent;
import com.tuya.smart.community.interaction.events.CommunityNeighborEventManager;
import com.tuya.smart.community.interaction.fragment.CommunitySocialPostListFragment;
import com.tuya.smart.community.interaction.viewmodel.CommunitySocialGroupDetailViewModel;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.widget.adapter.TabFragmentPagerAdapter;
import com.tuyasmart.stencil.base.activity.ViewUtils;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.CommunitySocialGroupDetailBinding;
import unnamed.DensityUtils;
import unnamed.GroupInfo;

/**
 * 群详情页面
 */
public class CommunitySocialGroupDetailActivity extends CommunityBaseViewBindingActivity implements View.OnClickListener {
    /**
     * Starts as null, so the first offset callback always applies one branch's view changes. After
     * that a branch runs only when the state changes, so the background and system UI flags are
     * not reset on every scrolled pixel.
     */
    private AppBarState appBarState;
    /**
     * INTERNEDIATE covers every offset strictly between fully expanded and fully collapsed.
     */
    private enum AppBarState{
        EXPANDED,COLLAPSED,INTERNEDIATE
    }


    /**
     * Null data leaves the header as it is. The cover URL is loaded twice: plainly into coverImage
     * with 8dp rounded corners, and blurred into blurredCover as a backdrop.
     */
    private void bindGroupInfo(GroupInfo groupInfo) {
        if (groupInfo!=null) {
            ((CommunitySocialGroupDetailBinding) getBinding()).titleView.setText(groupInfo.getTitle());
            ((CommunitySocialGroupDetailBinding) getBinding()).peopleView.setText(groupInfo.getPeopleText());
            ((CommunitySocialGroupDetailBinding) getBinding()).coverImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((CommunitySocialGroupDetailBinding) getBinding()).coverImage.setImageURI(groupInfo.getCoverUrl());
            ((CommunitySocialGroupDetailBinding) getBinding()).coverImage.setCornerRadius(ScreenUtils.dip2px(this,8));
            // Ten blur passes of radius 10 through the Fresco postprocessor give a heavy blur.
            loadBlurredImage(((CommunitySocialGroupDetailBinding) getBinding()).blurredCover,groupInfo.getCoverUrl(),10,10);
            ((CommunitySocialGroupDetailBinding) getBinding()).blurredCover.setScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((CommunitySocialGroupDetailBinding) getBinding()).descriptionView.setText(groupInfo.getDescription());
            ((CommunitySocialGroupDetailBinding) getBinding()).joinButton.setText(groupInfo.getOperateText());
            // The icon is cleared in the else branch so an icon from an earlier bind does not stay
            // when the header is bound again with isShowAddIcon false.
            if (groupInfo.isShowAddIcon()) {
                ((CommunitySocialGroupDetailBinding) getBinding()).joinButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_neighbor_add), null, null, null);
                ((CommunitySocialGroupDetailBinding) getBinding()).joinButton.setCompoundDrawablePadding(2);
            } else {
                ((CommunitySocialGroupDetailBinding) getBinding()).joinButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            ((CommunitySocialGroupDetailBinding) getBinding()).descriptionView.post(new Runnable() {
                // Posting defers the check until the view has been laid out; before layout
                // getLineCount does not reflect the wrapped text.
                @Override
                public void run() {
                    // A multi-line description needs a taller app bar
                    if (((CommunitySocialGroupDetailBinding) getBinding()).descriptionView.getLineCount() > 1) {
                        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The app bar's height is fixed at 255dp, converted to pixels for this
                        // screen's density.
                        params.height= DensityUtils.dp2px(CommunitySocialGroupDetailActivity.this,255);
                        ((CommunitySocialGroupDetailBinding) getBinding()).appBarLayout.setLayoutParams(params);

                    }
                }
            });
        }
    }

    /**
     * The offset is 0 when the bar is fully expanded and grows more negative as it scrolls up. For
     * example, with a total scroll range of 300px, an offset of -120 gives INTERNEDIATE and -300
     * gives COLLAPSED.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (appBarState!= AppBarState.EXPANDED) {
                appBarState= AppBarState.EXPANDED;
                ((CommunitySocialGroupDetailBinding) getBinding()).collapsedTitle.setText("");
                ((CommunitySocialGroupDetailBinding) getBinding()).toolbar.setBackground(null);
                // The mode popup is visible only while expanded; the other two states hide it.
                ViewUtils.setViewVisible(((CommunitySocialGroupDetailBinding) getBinding()).modePopup);
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this only drops the light status bar flag and
                // keeps light icons over the cover.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange() ) {
            if (appBarState != AppBarState.COLLAPSED ) {
                // The title comes from the latest detail state. If nothing has loaded yet, or the
                // state holds no data, the collapsed title stays empty.
                UiState<GroupInfo> state = ((CommunitySocialGroupDetailViewModel) viewModel).detail.getValue();
                GroupInfo info = state == null ? null : state.getData();
                ((CommunitySocialGroupDetailBinding) getBinding()).collapsedTitle.setText(info == null ? "" : info.getTitle());
                ((CommunitySocialGroupDetailBinding) getBinding()).menuView.setVisibility(View.VISIBLE);
                // The state is stored before the remaining view updates, and this block runs once
                // per entry into the collapsed range.
                appBarState= AppBarState.COLLAPSED;
                ((CommunitySocialGroupDetailBinding) getBinding()).toolbar.setBackground(getResources().getDrawable(R.drawable.community_neighbor_bar_bg));
                ViewUtils.setViewGone(((CommunitySocialGroupDetailBinding) getBinding()).modePopup);
                // setSystemUiVisibility replaces the whole flag set, so the layout flags set in
                // initData are passed again. The light status bar gives dark icons over the toolbar
                // background.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            // The menu is hidden only when leaving COLLAPSED, since that is the only state that
            // shows it here.
            if (appBarState != AppBarState.INTERNEDIATE ) {
                if (appBarState == AppBarState.COLLAPSED ) {
                    ((CommunitySocialGroupDetailBinding) getBinding()).menuView.setVisibility(View.GONE);
                }
                ((CommunitySocialGroupDetailBinding) getBinding()).collapsedTitle.setText("");
                appBarState= AppBarState.INTERNEDIATE;
                ((CommunitySocialGroupDetailBinding) getBinding()).toolbar.setBackground(null);
                ViewUtils.setViewGone(((CommunitySocialGroupDetailBinding) getBinding()).modePopup);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

    }

    /**
     * Any state that is neither Success nor Loading is treated as a failure, and its message is
     * shown as a toast. The observer is bound to this activity's lifecycle.
     */
    private void observeViewModel(){
        ((CommunitySocialGroupDetailViewModel) viewModel).detail.observe(this, new Observer<UiState<GroupInfo>>() {
            @Override
            public void onChanged(UiState<GroupInfo> groupInfoUiState) {
                if (groupInfoUiState instanceof UiState.Success) {
                    showLoading(false);
                    bindGroupInfo(groupInfoUiState.getData());
                } else if (groupInfoUiState instanceof UiState.Loading) {
                    showLoading(true);
                } else {
                    showLoading(false);
                    showToast(groupInfoUiState.getMessage());
                }
            }
        });
    }

    /**
     * The old controller is passed to the builder so Fresco can reuse it for the new request. Any
     * exception thrown while parsing the URL or building the controller is caught and printed, and
     * the view keeps its current image.
     */
    public static void loadBlurredImage(SimpleDraweeView simpleDraweeView, String imageUrl, int iterations, int blurRadius) {
        try {
            Uri uri = Uri.parse(imageUrl);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();

            DraweeController controller = Fresco
                    .newDraweeControllerBuilder()
                    .setOldController(simpleDraweeView.getController())
                    .setImageRequest(request)
                    .build();
            simpleDraweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        // The extras must be present and hold socialGroupId; start() puts it there.
        String groupId=getIntent().getExtras().getString("socialGroupId");
        final String[] mTabTitle = {getResources().getString(R.string.ty_community_neighbor_type_all), getResources().getString(R.string.ty_social_mine)};
        // Titles and fragments are paired by array index. Both lists use the same group id, and
        // the boolean passed to newInstance is what separates them.
        Fragment[] mFragmentsArr = new Fragment[]{CommunitySocialPostListFragment.newInstance(false,groupId), CommunitySocialPostListFragment.newInstance(true,groupId)};
        TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mTabTitle, mFragmentsArr, null, null);
        ((CommunitySocialGroupDetailBinding) getBinding()).viewPager.setAdapter(mAdapter);
        ((CommunitySocialGroupDetailBinding) getBinding()).tabLayout.setViewPager(((CommunitySocialGroupDetailBinding) getBinding()).viewPager);
        // Every throttled click goes to onClick, which chooses the action from the view id.
        ClickThrottle.setOnClickListener(((CommunitySocialGroupDetailBinding) getBinding()).joinButton, this);
        ClickThrottle.setOnClickListener(((CommunitySocialGroupDetailBinding) getBinding()).peopleView, this);
        ClickThrottle.setOnClickListener(((CommunitySocialGroupDetailBinding) getBinding()).postView, this);
        ClickThrottle.setOnClickListener(((CommunitySocialGroupDetailBinding) getBinding()).backView, this);
        ClickThrottle.setOnClickListener(((CommunitySocialGroupDetailBinding) getBinding()).menuView, this);
        ((CommunitySocialGroupDetailBinding) getBinding()).appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) ->
                onAppBarOffsetChanged(layout,i));
    }

    /**
     * Both ids travel as extras, and initData hands the whole extras bundle to the view model's
     * initialize.
     */
    public static void start(Activity activity, String blockId, String socialGroupId) {
        Intent intent = new Intent(activity, CommunitySocialGroupDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("socialGroupId", socialGroupId);
        bundle.putString("block_id", blockId);
        intent.putExtras(bundle);
        ActivityNavigator.startActivity(activity, intent, 0, false);
    }

    @Override
    protected ViewBinding createViewBinding() {
        return inflateBinding();
    }

    @Override
    protected void initData(Bundle bundle) {
        if (getIntent()!=null) {
            ((CommunitySocialGroupDetailViewModel) viewModel).initialize(getIntent().getExtras());
        }
        // The views are built before the detail observer is registered, and the observer is
        // registered before loadGroupDetail runs, so bindGroupInfo always finds the binding ready.
        initViews();
        observeViewModel();
        ((CommunitySocialGroupDetailViewModel) viewModel).loadGroupDetail();
        // On API 21 and later, content is laid out under a transparent status bar. Older versions
        // fall back to a translucent status bar flag.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Null events are dropped; every other group event goes to the view model, so it can act
        // on changes made on other screens.
        TuyaLiveBus.of(CommunityNeighborEventManager.class).socialGroupEvent().observe(this, new Observer<CommunityNeighborEvent>() {
            @Override
            public void onChanged(CommunityNeighborEvent event) {
                if (event==null) {
                    return;
                }
                ((CommunitySocialGroupDetailViewModel) getViewModel()).onGroupEvent(event);
            }
        });
    }

    @Override
    protected CommunitySocialGroupDetailViewModel createViewModel() {
        return new CommunitySocialGroupDetailViewModel(getApplication());
    }

    /**
     * createViewBinding returns this inflated binding, and getBinding() is cast back to this type
     * throughout the activity.
     */
    protected CommunitySocialGroupDetailBinding inflateBinding() {
        return CommunitySocialGroupDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getPageName() {
        // The page name is the class's simple name.
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // The click is reported to the tracker before dispatch. Two different ids both navigate
        // back.
        if (v.getId() == R.id.tv_operate) {
            ((CommunitySocialGroupDetailViewModel) getViewModel()).onGroupActionClick(this);
        } else if (v.getId() == R.id.tv_group_people) {
            ((CommunitySocialGroupDetailViewModel) viewModel).openMembersList(this);
        } else if (v.getId() == R.id.cv_post) {
            ((CommunitySocialGroupDetailViewModel) getViewModel()).openCreatePost(this);
        }  else if (v.getId() == R.id.iv_back_white) {
            ActivityNavigator.back(this);
        } else if (v.getId() == R.id.iv_menu_left_1) {
            ActivityNavigator.back(this);
        }
    }

}
