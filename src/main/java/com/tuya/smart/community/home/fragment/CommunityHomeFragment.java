/*
 * Builds and runs the community home screen: a pull-to-refresh page with a fading toolbar, a
 * dashboard view supplied by a looked-up service, a looping banner, a four-column service grid, a
 * flipping announcement strip, two community-life tiles and a recommendation list. onViewCreated
 * inflates each section into its FrameLayout container and routes clicks to
 * CommunityHomePresenter. onActivityCreated asks the presenter to load the home, and the presenter
 * answers through the ICommunityHomeView callbacks. showCommunityName is where section data is
 * fetched: it observes CommunityHomeViewModel results for banners, services, announcements,
 * recommendations and H5 config, each keyed by the project id of the current family. The home is
 * reloaded on pull-to-refresh and on a matching HomeCheckStateEvent, and showLoadError collapses
 * the sections when the network is down.
 */
package com.tuya.smart.community.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.urgenthelp.view.api.AbsCommunityUrgentHelpService;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.community.dashboard.api.AbsDashboardService;
import com.tuya.smart.community.home.R;
import com.tuya.smart.community.home.adapter.CommunityHomeServiceAdapter;
import com.tuya.smart.community.home.adapter.HomeBannerAdapter;
import com.tuya.smart.community.home.adapter.HomeRecommendAdapter;
import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.community.home.entity.HomeCheckStateEvent;
import com.tuya.smart.community.home.entity.HomeCheckStateEventModel;
import com.tuya.smart.community.home.util.ShakeUtils;
import com.tuya.smart.community.home.view.ICommunityHomeView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.community.banner.CircleIndicator;
import com.tuya.smart.uispecs.community.banner.LoopViewPager;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceManager;
import unnamed.AppContextProvider;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ImmersiveModeChecker;
import unnamed.AnimationUtil;
import unnamed.CommunityHomePresenter;
import unnamed.CommunityHomeViewModel;
import unnamed.GridSpacingDecoration;
import unnamed.ViewClickUtils;
import unnamed.StatusBarUtils;
import unnamed.PreferenceStore2;

/**
 * Implements HomeCheckStateEvent so onEvent receives models from the SDK event bus registered in
 * onCreate, and ICommunityHomeView so the presenter can push the community name, the manager name,
 * the no-community state and the end of a refresh back to the screen.
 */
public class CommunityHomeFragment extends BaseFragment implements HomeCheckStateEvent, ICommunityHomeView {
    /**
     * Created in onViewCreated. Click handlers null-check it, but showCommunityName, getProjectId
     * and loadAnnouncements call it directly, so they depend on onViewCreated having already run.
     */
    private CommunityHomePresenter mPresenter;
    private SwipeToLoadLayout mSwipeLayout;

    private FrameLayout mBannerContainer;
    private FrameLayout mServiceContainer;
    private FrameLayout mLifeContainer;
    private HomeBannerAdapter mBannerAdapter;
    private CommunityHomeServiceAdapter mServiceAdapter;
    private ViewFlipper mVerticalSwitch;

    /**
     * Holds the eight placeholder beans shown in the service grid before real services arrive;
     * fillPlaceholders clears and refills this same list rather than allocating a new one.
     */
    private List<CommHomeServiceListBean> mServiceList;
    private CommunityHomeViewModel mViewModel;
    private AbsDashboardService mDashboardService;

    private TextView mCommunityItemNameTv;
    /**
     * Built in onActivityCreated, then started in onStart and stopped in onStop and onDestroy, so
     * shake detection runs only while the fragment is started.
     */
    ShakeUtils shakeUtils;

    private TextView mCommunityManagerNameTv;
    private TextView mEmptyAnnounceTv;

    private LinearLayout mEmptyServiceLl;
    private RecyclerView mServiceRv;
    private HomeRecommendAdapter mRecommendAdapter;
    private TextView mEmptyRecommend;
    private RecyclerView mRecommendRv;
    /**
     * Created in onCreate from the fragment context and shared by the section init methods. They
     * inflate with a null parent, so the root layout attributes of each inflated section file are
     * not applied; addView gives the view the container's default params instead.
     */
    private LayoutInflater layoutInflater;

    /**
     * No arguments bundle is set; everything the page shows is read later from the presenter, the
     * SDK and the ViewModel.
     */
    public static Fragment newInstance() {
        CommunityHomeFragment fragment = new CommunityHomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = LayoutInflater.from(getContext());

        // Registers this fragment on the SDK event bus so onEvent receives
        // HomeCheckStateEventModel posts; onDestroy removes the registration to match.
        TuyaSdk.getEventBus().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent and ignores both the supplied inflater and the container, so
        // the root layout params come from the fragment container when the view is attached.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_community_home, null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment through an AndroidViewModelFactory built on the
        // application, so it lives as long as the fragment's ViewModel store does.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider
                .AndroidViewModelFactory(getActivity().getApplication()))
                .get(CommunityHomeViewModel.class);
        // The presenter is created before any section is built, so every click listener and the
        // refresh handler find it from the first interaction.
        createPresenter();
        initToolbar(view);
        setRefreshLayout(view);
        initDashboardView(view);
        initBannerView(view);
        initCommunityServiceView(view);
        initAnnounceView(view);
        initCommunityLifeView(view);
        initRecommendView(view);
    }

    /**
     * Sets up the toolbar and its scroll-linked fade, the message-center icon, the clickable
     * community title and the bottom slogan. The title TextView kept here is the one
     * showCommunityName and showNoCommunity write to later.
     */
    protected void initToolbar(View rootView) {
        prepareToolbar(getView());
        View toolbar = rootView.findViewById(R.id.home_toolbar);
        // In immersive mode the status bar is made transparent, and the toolbar is padded by the
        // status-bar height so its content does not sit under the bar.
        if (ImmersiveModeChecker.isEnabled(getContext())) {
            StatusBarUtils.setStatusBarColor(getActivity(), 0, false, true);
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.swipe_target);
        ImageView view_top_cover = (ImageView) rootView.findViewById(R.id.view_top_cover);
        // One LinearLayout.LayoutParams copied from the cover image is reused by every scroll
        // event; only its top margin changes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(view_top_cover.getLayoutParams());
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Toolbar alpha grows by 25 per scrolled pixel and is capped at 255. For example,
                // scrollY 4 gives alpha 100, and scrollY 11 gives 275, which is clamped to 255, so
                // the toolbar is fully opaque white after eleven pixels of scroll.
                int shadowWidth = scrollY * 25;
                toolbar.setBackgroundColor(Color.argb(shadowWidth > 255 ? 255 : shadowWidth, 255, 255, 255));
                // The cover's top margin is the value AnimationUtil.dpToPx returns for 100 minus
                // scrollY, so the cover moves up one pixel per scrolled pixel. If that value is
                // 300, scrollY 120 leaves a margin of 180, and scrolling past 300 makes the margin
                // negative.
                layoutParams.setMargins(0, AnimationUtil.dpToPx(getContext(), (float) 100) - scrollY, 0, 0);
                view_top_cover.setLayoutParams(layoutParams);
            }
        });

        /**
         * 初始化消息中心图标icon和点击事件
         */
        this.addTopBarIcon(R.drawable.community_home_message_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Opens the message center through the router by its route name.
                Router.navigate(new RouteRequest(getActivity(), "messageCenter"));
            }
        });

        // 初始化小区名称和其点击事件
        mCommunityItemNameTv = this.createTitleView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                // A regular home opens the family list so the user can switch homes. A guest house
                // has no family to switch to, so the tap starts house certification instead.
                if (!mPresenter.isGuestHouse2()) {
                    mPresenter.openFamilyList();
                } else {
                    /**
                     * 房源认证
                     */
                    AbsHouseCertificationService tService = (AbsHouseCertificationService) AppContextProvider.findService(AbsHouseCertificationService.class.getName());
                    if (tService != null) {
                        tService.init(getContext());
                    }
                }
            }
        });

        //设置房屋列表title文字颜色
        mCommunityItemNameTv.setTextColor(getActivity().getResources().getColor(R.color.ty_theme_color_b1_n1));


        TextView tv_home_bottom_slogan = (TextView)rootView.findViewById(R.id.tv_home_bottom_slogan);
        // Wraps the localized slogan in tilde characters on both sides.
        tv_home_bottom_slogan.setText("～"+getActivity().getResources().getString(R.string.ty_experience_future_life) + "～");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first home load only after onViewCreated has built every section. The
        // presenter's answer arrives through showCommunityName or showNoCommunity.
        requestHomeData();

        //添加摇一摇初始化一键求助功能摇一摇
        shakeUtils = new ShakeUtils(getActivity());
        shakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
            @Override
            public void onShake() {
                // The shake preference is read on every shake, so turning it on or off takes
                // effect without re-registering the listener. Guest houses never open urgent help.
                boolean isShakeEnbale = PreferencesUtil.getBoolean("sp_urgent_help_shakeable");
                if (isShakeEnbale && !mPresenter.isGuestHouse2()) {
                    // The urgent-help service is looked up by class name; if it is not registered,
                    // a shake does nothing.
                    AbsCommunityUrgentHelpService urgentHelpService = (AbsCommunityUrgentHelpService) AppContextProvider.findService(AbsCommunityUrgentHelpService.class.getName());
                    if (urgentHelpService != null) {
                        urgentHelpService.openUrgentHelp(getActivity());
                    }
                }
            }
        });
    }

    private void createPresenter() {
        mPresenter = new CommunityHomePresenter((getContext()), this);
    }

    /**
     * Loads the home for whatever family id the presenter currently holds. The null check covers a
     * call made before createPresenter has run.
     */
    private void requestHomeData() {
        /**
         * 请求数据
         */
        if (mPresenter != null) {
            mPresenter.loadCommunityHome(mPresenter.getFamilyId());
        }
    }

    /**
     * *************************** 刷新界面——————————————————
     */
    private void setRefreshLayout(View view) {
        mSwipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_layout_home);
        mSwipeLayout.setRefreshCompleteDelayDuration(1000);
        mSwipeLayout.setRefreshFinalDragOffset(AnimationUtil.dpToPx(getContext(), 150));
        mSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Flipping is stopped first because the reload rebuilds the announcement flipper
                // through bindAnnounces.
                stopFlipping();
                // When offline, the presenter is never called; showLoadError ends the spinner and
                // collapses the sections instead.
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    showLoadError();
                } else {
                    /**
                     * 加载数据
                     */
                    if (mPresenter.getFamilyId() != 0) {
                        TuyaCommunityHomeBean tuyaCommunityHomeBean = TuyaCommunitySDK.newCommunityHomeInstance(mPresenter.getFamilyId()).getCommunityHomeBean();
                        // A guest house is reloaded with family id 0 rather than its own id, and
                        // its community name is shown immediately from the SDK bean without
                        // waiting for the presenter.
                        if (tuyaCommunityHomeBean != null && tuyaCommunityHomeBean.isGuestHouse()) {
                            mPresenter.loadCommunityHome(0);
                            if (NetworkUtil.isNetworkAvailable(getContext())) {
                                showCommunityName(tuyaCommunityHomeBean.getCommunityName());
                            }
                        } else {
                            // Any other family, including one whose SDK bean is null, is reloaded
                            // by its own id.
                            mPresenter.loadCommunityHome(mPresenter.getFamilyId());
                        }
                    } else {
                        mPresenter.loadCommunityHome(mPresenter.getFamilyId());
                    }
                }
            }
        });
    }

    /**
     * Embeds the dashboard view from an optional service. If the service or its view is missing,
     * the container stays empty, and loadDashboard later does nothing.
     */
    private void initDashboardView(View rootView) {
        FrameLayout dashboardContainer = (FrameLayout) rootView.findViewById(R.id.fl_dashboard_container);
        mDashboardService = (AbsDashboardService) ServiceManager.getInstance().getService(AbsDashboardService.class.getName());
        if (mDashboardService != null) {
            mDashboardService.init(getActivity());
            // createView gets the container with attachToRoot false, so the returned view is added
            // to the container explicitly on the next step.
            View dashboardView = mDashboardService.createView(LayoutInflater.from(getActivity()), dashboardContainer, false);
            if (dashboardView != null) {
                dashboardContainer.addView(dashboardView);
            }
        }
    }

    /**
     * Inflates the banner section and binds a looping pager plus its circle indicator to one
     * adapter. loadBanners fills the adapter later and hides the container when no banners come
     * back.
     */
    private void initBannerView(View rootView) {
        mBannerContainer = (FrameLayout) rootView.findViewById(R.id.fl_banner_container);

        View bannerView = layoutInflater.inflate(R.layout.layout_home_banner_view, null);
        mBannerContainer.addView(bannerView);

        LoopViewPager cvpHomeBanner = (LoopViewPager) bannerView.findViewById(R.id.loop_view_pager);
        CircleIndicator cirBannerIndicator = (CircleIndicator) bannerView.findViewById(R.id.banner_indicator);
        mBannerAdapter = new HomeBannerAdapter(getContext());
        // Banner taps go to the presenter together with the tapped bean, so the action each banner
        // takes is decided there.
        mBannerAdapter.setOnBannerItemClickListener(new HomeBannerAdapter.OnBannerItemClickListener() {
            @Override
            public void onBannerItemClick(BannerListResponseBean bannerBean) {
                if (null != mPresenter) {
                    mPresenter.onBannerClick(bannerBean);
                }
            }
        });
        cvpHomeBanner.setAdapter(mBannerAdapter);
        cvpHomeBanner.setLooperPic(true);
        // The indicator is bound after the adapter is set, so it is attached to a pager that
        // already has its adapter.
        cirBannerIndicator.setViewPager(cvpHomeBanner);
    }

    private void initCommunityServiceView(View rootView) {
        mServiceContainer = (FrameLayout) rootView.findViewById(R.id.fl_home_service_container);
        View banneView = layoutInflater.inflate(R.layout.layout_home_service_view, null);
        mServiceContainer.addView(banneView);

        mEmptyServiceLl = (LinearLayout) banneView.findViewById(R.id.ll_home_service_list_empty);
        mServiceRv = (RecyclerView) banneView.findViewById(R.id.rv_home_service);

        // Four columns per row, so the eight placeholders from fillPlaceholders fill exactly two
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mServiceRv.setLayoutManager(gridLayoutManager);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(0, AnimationUtil.dpToPx(getContext(), 10), getActivity().getResources().getColor(R.color.transparent));


        mServiceAdapter = new CommunityHomeServiceAdapter(getActivity());
        mServiceAdapter.setOnServiceItemClickListener(new CommunityHomeServiceAdapter.OnServiceItemClickListener() {
            @Override
            public void onServiceItemClick(CommHomeServiceListBean service) {
                if (null != mPresenter) {
                    mPresenter.onServiceClick(service);
                }
            }
        });

        mServiceRv.setAdapter(mServiceAdapter);
        // Placeholders are shown until loadServices replaces the list with the real services or
        // switches to the empty layout.
        fillPlaceholders();
    }

    /**
     * Inflates the announcement section, hides its unread marker and keeps references to the
     * manager name, the flipper and the empty text for bindAnnounces and showLoadError.
     */
    private void initAnnounceView(View rootView) {
        FrameLayout announceContainer = (FrameLayout) rootView.findViewById(R.id.fl_announcement_container);
        View announceView = layoutInflater.inflate(R.layout.layout_home_announce_view, null);
        announceContainer.addView(announceView);
        announceView.findViewById(R.id.view_unread_tip).setVisibility(View.GONE);
        mCommunityManagerNameTv = (TextView) announceView.findViewById(R.id.tv_community_manager_name);
        mVerticalSwitch = (ViewFlipper) announceView.findViewById(R.id.view_vertical_switch);
        mEmptyAnnounceTv = (TextView) announceView.findViewById(R.id.tv_empty_announce);

        // The whole announcement block is one click target that opens the announcement page,
        // whichever item is currently flipped in.
        ViewClickUtils.setClickListener(announceView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (null != mPresenter) {
                    mPresenter.openAnnouncementPage();
                }
            }
        });

    }

    private void initCommunityLifeView(View rootView) {
        mLifeContainer = (FrameLayout) rootView.findViewById(R.id.fl_community_life_container);
        View lifeView = layoutInflater.inflate(R.layout.layout_home_community_life_view, null);
        mLifeContainer.addView(lifeView);

        // Both tiles are looked up through mLifeContainer, which now holds the inflated life view.
        ConstraintLayout cslLeft = (ConstraintLayout) mLifeContainer.findViewById(R.id.csl_home_life_left);
        ConstraintLayout cslRight = (ConstraintLayout) mLifeContainer.findViewById(R.id.csl_home_life_right);

        ViewClickUtils.setClickListener(cslLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (null != mPresenter) {
                    // The left tile opens the page the presenter resolves for the
                    // "community_service_survey" key.
                    mPresenter.openUrl("community_service_survey");
                }
            }
        });

        ViewClickUtils.setClickListener(cslRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // A resource flag picks the target of the right tile. When it is false, the app
                // routes to the "home" page with the "ty_comm_neighbor" tab extra; when it is
                // true, the presenter opens the "community_interaction_main" key.
                if (!getActivity().getResources().getBoolean(R.bool.is_mall_support_self)) {
                    RouteRequest request = new RouteRequest(getContext(), "home");
                    Bundle bundle = new Bundle();
                    bundle.putString("tab", "ty_comm_neighbor");
                    request.putExtras(bundle);
                    Router.navigate(request);
                } else if (null != mPresenter) {
                    mPresenter.openUrl("community_interaction_main");
                }
            }
        });
    }

    /**
     * Inflates the recommendation section as a vertical list. Item taps and the "all
     * recommendations" block both pass the current project id to the presenter.
     */
    private void initRecommendView(View rootView) {
        FrameLayout recommendContainer = (FrameLayout) rootView.findViewById(R.id.fl_community_recommend_contaier);
        View recommendView = layoutInflater.inflate(R.layout.layout_home_recommend_view, null);
        recommendContainer.addView(recommendView);
        mEmptyRecommend = (TextView) recommendView.findViewById(R.id.tv_empty_recommend);

        ConstraintLayout cstAllRecommand = (ConstraintLayout) recommendView.findViewById(R.id.cls_all_recommend);
        mRecommendRv = (RecyclerView) recommendView.findViewById(R.id.rv_recommend);
        mRecommendRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecommendAdapter = new HomeRecommendAdapter(getContext());
        mRecommendAdapter.setOnRecommendItemClickListener(new HomeRecommendAdapter.OnRecommendItemClickListener() {
            @Override
            public void onRecommendItemClick(RecommendBean recommend) {
                if (null != mPresenter) {
                    // The project id is read at tap time, so it always reflects the family that is
                    // current when the user taps.
                    mPresenter.openRecommendation(getProjectId(), recommend);
                }
            }
        });
        ViewClickUtils.setClickListener(cstAllRecommand, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (null != mPresenter) {
                    mPresenter.openRecommendActivity(getContext(), getProjectId());
                }
            }
        });
        mRecommendRv.setAdapter(mRecommendAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mPresenter) {
            // The URL interceptor is registered on every resume and removed in onStop, so it is
            // active only while the page is in the foreground.
            mPresenter.registerUrlInterceptor();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != shakeUtils) {
            shakeUtils.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mPresenter) {
            mPresenter.unregisterUrlInterceptor();
        }
        if (null != shakeUtils) {
            shakeUtils.stopListening();
        }
    }

    public void onUiReady() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the event-bus registration made in onCreate; after this, onEvent no longer
        // fires.
        TuyaSdk.getEventBus().unregister(this);
        shakeUtils.stopListening();
        if (null != mPresenter) {
            // Lets the presenter release its own resources once the fragment is destroyed.
            mPresenter.onDestroy();
        }
    }

    /**
     * Re-applies the immersive status-bar style from initToolbar without changing the toolbar
     * padding.
     */
    public void refreshStatusBar() {
        if (ImmersiveModeChecker.isEnabled(getContext())) {
            StatusBarUtils.setStatusBarColor(getActivity(), 0, false, true);
        }
    }

    @Override
    public void showCommunityName(String communityName) {
        stopRefresh();
        if (mCommunityItemNameTv != null) {
            // For a guest house, the passed name is ignored and a fixed add-house prompt is shown
            // with only the left icon, because tapping it starts certification instead of opening
            // a list.
            if (mPresenter.isGuestHouse2()) {
                mCommunityItemNameTv.setText(getActivity().getResources().getString(R.string.ty_community_guest_add_house));
                mCommunityItemNameTv.setBackground(null);
                ViewGroup.LayoutParams layoutParams = mCommunityItemNameTv.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mCommunityItemNameTv.setLayoutParams(layoutParams);
                //设置文字大小单位为sp

                mCommunityItemNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                Drawable leftDrawable = getActivity().getResources().getDrawable(R.drawable.community_home_family_name_icon);
                // Bounds must be set by hand because setCompoundDrawables, unlike its
                // intrinsic-bounds variant, draws nothing for a drawable that has no bounds.
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                mCommunityItemNameTv.setCompoundDrawables(leftDrawable, null, null, null);
            } else {
                // A named community gets a left icon and a down arrow, which match the family-list
                // picker the title opens.
                mCommunityItemNameTv.setText(communityName);
                mCommunityItemNameTv.setBackground(null);
                ViewGroup.LayoutParams layoutParams = mCommunityItemNameTv.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mCommunityItemNameTv.setLayoutParams(layoutParams);
                //设置文字大小单位为sp
                mCommunityItemNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                Drawable rightDrawable = getActivity().getResources().getDrawable(R.drawable.community_home_gray_arrow_down);
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                Drawable leftDrawable = getActivity().getResources().getDrawable(R.drawable.community_home_family_name_icon);
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                mCommunityItemNameTv.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
                // The padding is in pixels, so the gap between the text and its icons does not
                // scale with screen density.
                mCommunityItemNameTv.setCompoundDrawablePadding(8);
            }
        }
        // Section loads run only after onViewCreated has created the ViewModel. The dashboard
        // refresh comes first and does not depend on the ViewModel's results.
        if (mViewModel != null) {
            loadDashboard();
            loadBanners();
            loadServices();
            loadAnnouncements();
            loadRecommendations();
            loadH5Config();
            // The life section is made visible again if it was hidden; none of the other methods
            // shown here hide it.
            if (null != mLifeContainer && mLifeContainer.getVisibility() == View.GONE) {
                mLifeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 添加H5配置信息
     */
    private void loadH5Config() {
        // Stores the H5 url for the current project under "currentH5Config" in the
        // "communityH5ConfigInfo" store. A null config or an empty url writes an empty string, so
        // a url stored for an earlier project does not remain.
        PreferenceStore2 h5ConfigSharedPreferences = new PreferenceStore2(getContext(), "communityH5ConfigInfo");
        mViewModel.getH5Config(getProjectId()).observe(this, new Observer() {
            @Override
            public void onChanged(Object h5Config) {
                saveH5Config((H5ConfigBean) h5Config);
            }

            public void saveH5Config(H5ConfigBean H5Config) {
                if (H5Config == null || TextUtils.isEmpty(H5Config.h5Url)) {
                    h5ConfigSharedPreferences.putStringValue("currentH5Config", "");
                } else {
                    h5ConfigSharedPreferences.putStringValue("currentH5Config", H5Config.h5Url);
                }

            }
        });
    }

    private void loadDashboard() {
        if (mDashboardService != null) {
            // Refreshes the embedded dashboard with the current family id. showLoadError calls it
            // too, so the dashboard is refreshed even when the other sections are hidden.
            mDashboardService.refresh(mPresenter.getFamilyId());
        }
    }

    private void loadBanners() {
        // Banners are fetched by project id. A null or empty result hides the whole banner
        // container; otherwise the container is shown and its adapter gets the list.
        mViewModel.getBanners(getProjectId()).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleBanners((List<BannerListResponseBean>) o);
            }

            public void handleBanners(List<BannerListResponseBean> bannerBeans) {
                if (null != bannerBeans && !bannerBeans.isEmpty()) {
                    mBannerContainer.setVisibility(View.VISIBLE);
                    mBannerAdapter.setBannerList(bannerBeans);
                } else {
                    mBannerContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadServices() {
        // Service types are fetched by project id; the other two arguments are passed unchanged.
        mViewModel.getServiceTypes(getProjectId(), "", "true").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleServiceTypes((List<CommHomeServiceTypeBean>) o);
            }

            public void handleServiceTypes(List<CommHomeServiceTypeBean> types) {
                // The container is made visible first because showLoadError may have hidden it on
                // an earlier offline refresh.
                if (null != mServiceContainer && mServiceContainer.getVisibility() == View.GONE) {
                    mServiceContainer.setVisibility(View.VISIBLE);
                }
                if (null != types && !types.isEmpty()) {
                    setServiceEmpty(false);
                    List<CommHomeServiceListBean> allServices = new ArrayList<>();
                    // Services from every type are flattened, in type order, into one grid list,
                    // and types with a null or empty list are skipped. For example, types holding
                    // 3, 0 and 5 services give 8 grid items.
                    for (CommHomeServiceTypeBean item : types) {
                        if (null != item.getCommunityServiceList() && !item.getCommunityServiceList().isEmpty()) {
                            allServices.addAll(item.getCommunityServiceList());
                        }
                    }
                    if (null != mServiceAdapter) {
                        mServiceAdapter.setServiceList(allServices);
                    }
                } else {
                    // A null or empty type list swaps the grid for the empty-service layout, which
                    // also removes the placeholders from view.
                    setServiceEmpty(true);
                }
            }
        });
    }

    private void loadAnnouncements() {
        // Announcements are fetched by project id together with the presenter's house id.
        mViewModel.getAnnounces(getProjectId(), mPresenter.getHouseId()).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                bindAnnounces((List<AnnounceBean>) o);
            }

            public void bindAnnounces(List<AnnounceBean> list) {
                // Flipping is stopped and every child is removed before the rebuild, so each
                // announcement item is inflated fresh for the new list.
                mVerticalSwitch.stopFlipping();
                mVerticalSwitch.removeAllViews();
                // Items are shown only when the list is non-empty and the presenter reports the
                // audit as passed; otherwise the empty text replaces the flipper.
                if (list != null && list.size() != 0 && mPresenter.isAuditPassed()) {
                    mEmptyAnnounceTv.setVisibility(View.GONE);
                    mVerticalSwitch.setVisibility(View.VISIBLE);
                    // Any exception while building the items is printed, and the flipper keeps
                    // whatever children were added before the failure.
                    try {
                        if (mVerticalSwitch.getChildCount() > list.size()) {
                            mVerticalSwitch.removeViews(list.size(), mVerticalSwitch.getChildCount());
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (i < mVerticalSwitch.getChildCount()) {
                                View childView = mVerticalSwitch.getChildAt(i);
                                bindAnnounceItem(childView, list.get(i), i);
                                continue;
                            } else {
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.comm_home_announce_item, null, false);
                                bindAnnounceItem(view, list.get(i), i);
                                mVerticalSwitch.addView(view);
                            }
                        }
                        if (!mVerticalSwitch.isFlipping()) {
                            // Flipping starts only when there are at least two items, so a single
                            // announcement stays still.
                            if (list.size() > 1) {
                                mVerticalSwitch.startFlipping();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mEmptyAnnounceTv.setVisibility(View.VISIBLE);
                    mVerticalSwitch.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * Only the title is bound. A null title leaves the text that the item layout itself provides.
     */
    private void bindAnnounceItem(View announceItem, AnnounceBean announcement, int position) {
        TextView tvTitle = (TextView) announceItem.findViewById(R.id.tv_banner);
        if (announcement.getAnnouncementTitle() != null)
            tvTitle.setText(announcement.getAnnouncementTitle());
    }

    private void loadRecommendations() {
        mViewModel.getRecommendations(false, getProjectId(), 3).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleRecommendations((RecommendResponseBean) o);
            }

            public void handleRecommendations(RecommendResponseBean responseBean) {
                // A null response, null data or an empty list shows the empty recommendation text;
                // otherwise the adapter receives the data.
                if (null != responseBean && null != responseBean.getData() && !responseBean.getData().isEmpty()) {
                    setRecommendEmpty(false);
                    mRecommendAdapter.setRecommendList(responseBean.getData());
                } else {
                    setRecommendEmpty(true);
                }
            }
        });
    }

    @Override
    public String getPageName() {
        return "CommunityHomeFragment";
    }

    @Override
    public void stopRefresh() {
        if (null != mSwipeLayout) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showCommunityManagerName(String communityManagerName) {
        // Also used by showLoadError to show the "no company" string in place of a real manager
        // name.
        mCommunityManagerNameTv.setText(communityManagerName);
    }

    @Override
    public void showNoCommunity() {
        stopRefresh();
        if (mCommunityItemNameTv != null) {
            mCommunityItemNameTv.setText(R.string.ty_home_no_community);
        }
    }

    @Override
    public void onEvent(HomeCheckStateEventModel eventModel) {
        if (mPresenter != null && eventModel != null) {
            // The home reloads only when the event's room matches the presenter's house id. equals
            // is called on eventModel.roomId, so the event is expected to carry one.
            if (eventModel.roomId.equals(mPresenter.getHouseId())) {
                mPresenter.loadCommunityHome(mPresenter.getFamilyId());
            }
        }
    }

    /**
     * Returns the SDK project id of the current family, or an empty string when the family id is 0
     * or the SDK bean or its project id is missing; in those cases the ViewModel calls receive "".
     */
    private String getProjectId() {
        String projectId = "";
        if (mPresenter.getFamilyId() != 0) {
            TuyaCommunityHomeBean tuyaCommunityHomeBean = TuyaCommunitySDK.newCommunityHomeInstance(mPresenter.getFamilyId()).getCommunityHomeBean();
            if (tuyaCommunityHomeBean != null && tuyaCommunityHomeBean.getProjectId() != null)
                projectId = tuyaCommunityHomeBean.getProjectId();
        }
        return projectId;
    }

    private void stopFlipping() {
        // Null-safe, so it can be called from a refresh before the announcement section has been
        // built.
        if (mVerticalSwitch != null && mVerticalSwitch.isFlipping()) {
            mVerticalSwitch.stopFlipping();
        }
    }

    /**
     * Shows eight placeholder beans, two rows of the four-column grid, as a loading state. The
     * shared list is cleared before it is refilled so repeated calls never go past eight.
     */
    private void fillPlaceholders() {
        if (null == mServiceList) {
            mServiceList = new ArrayList<>();
        } else {
            mServiceList.clear();
        }

        for (int i = 0; i < 8; i++) {
            CommHomeServiceListBean serviceListBean = new CommHomeServiceListBean();
            serviceListBean.setPlaceHolder(true);
            mServiceList.add(serviceListBean);
        }
        mServiceAdapter.setServiceList(mServiceList);
    }


    /**
     * Keeps exactly one of the service grid and the empty-service layout visible.
     */
    private void setServiceEmpty(boolean isEmpty) {
        if (null != mServiceRv) {
            mServiceRv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        if (null != mEmptyServiceLl) {
            mEmptyServiceLl.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Keeps exactly one of the recommendation list and the empty-recommendation text visible.
     */
    private void setRecommendEmpty(boolean isEmpty) {
        if (null != mRecommendRv) {
            mRecommendRv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        if (null != mEmptyRecommend) {
            mEmptyRecommend.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Offline state: ends the refresh, hides the banner and service containers, shows the empty
     * announcement and recommendation states and a placeholder manager name, and still refreshes
     * the dashboard. The life section is left as it is. It uses the announcement views directly,
     * so initAnnounceView must already have run.
     */
    private void showLoadError() {
        stopRefresh();

        if (null != mBannerContainer) {
            mBannerContainer.setVisibility(View.GONE);
        }

        if (null != mServiceContainer) {
            mServiceContainer.setVisibility(View.GONE);
        }

        stopFlipping();
        mEmptyAnnounceTv.setVisibility(View.VISIBLE);
        mVerticalSwitch.setVisibility(View.GONE);

        showCommunityManagerName(getActivity().getResources().getString(R.string.ty_home_notice_company_no));

        setRecommendEmpty(true);
        loadDashboard();
    }
}
