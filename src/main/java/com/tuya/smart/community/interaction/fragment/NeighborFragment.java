/*
 * Hosts the neighbor section. When the current home may see posts, it shows a toolbar with a "my
 * posts" link, a post button and a four-tab pager of InteractionMainFragment lists. Otherwise it
 * shows an empty layout with a tip and an action button. onActivityCreated finds the views, looks
 * up the family services and then loads the current home's detail. Only a home whose audit status
 * is Pass fills projectId and roomId and builds the pager; guest, pending and moved-out homes get
 * the empty layout. The home is reloaded when the current family changes or when an event-bus
 * audit message names the loaded house, and both registrations are released in onDestroy.
 */
package com.tuya.smart.community.interaction.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.community.management.domain.House;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.community.home.entity.HomeCheckStateEvent;
import com.tuya.smart.community.home.entity.HomeCheckStateEventModel;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.activity.AddPostActivity;
import com.tuya.smart.community.interaction.activity.MyInteractionActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextProvider;
import unnamed.AuditStatus;
import unnamed.FragmentPageAdapter;
import unnamed.ImmersiveModeChecker;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceManager;
import unnamed.ActivityNavigator;
import unnamed.StatusBarUtils;
import unnamed.ViewClickUtils;

public class NeighborFragment extends BaseFragment implements HomeCheckStateEvent {
    private ScrollViewPager viewPager;
    private PagerTab pagerTab;
    private TextView myPublicView;
    private RelativeLayout contentLayout;
    private LinearLayout emptyLayout;
    private Button enterButton;
    private TextView tipText;
    /**
     * Empty until a Pass home is loaded. While it is empty, the post button and the "my posts"
     * link do nothing.
     */
    String projectId = "";
    String roomId = "";
    /**
     * Child tab pages. This list is replaced with a new one each time the pager is rebuilt for
     * another home.
     */
    List<Fragment> fragments = new ArrayList<>();
    FragmentPageAdapter pagerAdapter;
    private AbsFamilyService familyService;
    private AbsCommunityFamilyService communityFamilyService;
    /**
     * The last home detail received. onEvent compares its house id with the room id of incoming
     * audit events.
     */
    TuyaCommunityHomeBean homeBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_interaction_activity_main, container, false);
        return view;
    }

    public static NeighborFragment newInstance() {
        return new NeighborFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView must run first because the callbacks started by loadHomeInfo write to the tip
        // text, button and layouts. initServices must run before loadHomeInfo, which needs both
        // services.
        super.onActivityCreated(savedInstanceState);
        initView();
        initServices();
        loadHomeInfo();
        // This registration pairs with the unregister call in onDestroy.
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the title underline when the layout contains one.
        final View divideLine = view.findViewById(R.id.v_title_down_line);
        if (divideLine != null) {
            divideLine.setVisibility(View.GONE);
        }
    }

    private void loadHomeInfo() {
        // Without the community family service nothing is loaded, and the layouts keep their
        // inflated state.
        if (communityFamilyService != null) {
            // Clearing projectId disables posting and the "my posts" link until a Pass result
            // arrives for the new home.
            projectId = "";
            // The guest check uses the cached current home, so a guest home returns here before
            // the detail request is made.
            if (checkGuestHouse()) {
                return;
            }
            // Loads the detail of the current home id. A failure changes nothing on screen.
            communityFamilyService.loadHomeDetail(familyService.getCurrentHomeId(), new ITuyaCommunityResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleHomeBean((TuyaCommunityHomeBean) result);
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {

                }

                public void handleHomeBean(TuyaCommunityHomeBean homeBean) {
                    // The callback can arrive after the fragment has left its activity. In that
                    // case the result is dropped, and the homeBean field is not updated either.
                    if (homeBean != null && getActivity() != null) {
                        NeighborFragment.this.homeBean = homeBean;
                        final AuditStatus auditStatus = homeBean.getAuditStatus();
                        switch (auditStatus) {
                            case Pending:
                                // A pending home that is also a guest home keeps the guest state,
                                // which checkGuestHouse has already drawn.
                                if (checkGuestHouse()) {
                                    break;
                                }
                                showAuditStatus(auditStatus, homeBean);
                                tipText.setText(getActivity().getResources().getString(R.string.ty_community_neighbor_house_binding));
                                enterButton.setText(getActivity().getResources().getString(com.tuya.smart.community.interaction.R.string.ty_community_neighbor_look_house_audit));
                                break;
                            case MovedOut:
                                showAuditStatus(auditStatus, homeBean);
                                tipText.setText(getActivity().getResources().getString(com.tuya.smart.community.interaction.R.string.ty_community_neighbor_moveout_house_tip));
                                enterButton.setText(getActivity().getResources().getString(com.tuya.smart.community.interaction.R.string.ty_community_neighbor_readd_house));
                                break;
                            // Only this branch sets projectId and roomId, so only an approved home
                            // enables posting and builds the tabs.
                            case Pass:
                                contentLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                projectId = homeBean.getProjectId();
                                roomId = homeBean.getHouseId();
                                setupViewPager();
                                break;
                            // Any other status leaves the screen unchanged.
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 访客
     */
    private boolean checkGuestHouse() {
        TuyaCommunityHomeBean communityHomeBean = communityFamilyService.getCurrentHome();
        // A guest home reuses the empty layout. It passes AuditStatus.Pass, so a button tap takes
        // the last branch of showAuditStatus and calls init on the house certification service.
        if (communityHomeBean != null && communityHomeBean.isGuestHouse()) {
            showAuditStatus(AuditStatus.Pass, communityHomeBean);
            tipText.setText(getActivity().getResources().getString(R.string.ty_community_neighbor_no_house));
            enterButton.setText(getActivity().getResources().getString(R.string.ty_community_guest_add_house));
            return true;
        }

        return false;
    }

    /**
     * Switches to the empty layout and binds the button action for the given status. Callers set
     * the tip and button text afterward. The click handler uses the status and home bean captured
     * when it was bound.
     */
    private void showAuditStatus(final AuditStatus auditStatus, final TuyaCommunityHomeBean homeBean) {
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        ViewClickUtils.setClickListener(enterButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (auditStatus == AuditStatus.MovedOut) {
                    // Moved out: the certification service is looked up on each tap, and if it is
                    // found, release is called with the activity.
                    AbsHouseCertificationService communityService = (AbsHouseCertificationService) AppContextProvider.findService(AbsHouseCertificationService.class.getName());
                    if (communityService != null) {
                        communityService.release(getActivity());
                    }
                } else if (auditStatus == AuditStatus.Pending) {
                    // Pending: the house_audit_status route receives a House built from the home
                    // bean. houseId holds the project id, createTime holds the home id and remark
                    // holds the room user id.
                    House house = new House();
                    house.setHouseId(homeBean.getProjectId());
                    house.setCreateTime(homeBean.getHomeId());
                    house.setRemark(homeBean.getRoomUserId());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("param_house", house);
                    RouteRequest builder = new RouteRequest(getActivity(), "house_audit_status");
                    builder.setExtras(bundle);
                    Router.open(builder);
                } else {
                    // Any other status, including the Pass passed in the guest case, calls init on
                    // the certification service.
                    AbsHouseCertificationService communityService = (AbsHouseCertificationService) AppContextProvider.findService(AbsHouseCertificationService.class.getName());
                    if (communityService != null) {
                        communityService.init(getActivity());
                    }
                }

            }
        });
    }

    private void initView() {
        initToolbar(getView());
        View container = getView().findViewById(com.tuya.smart.community.interaction.R.id.action_bar_layout);
        // In immersive mode, the bar is padded down by the status bar height and given a white
        // background, so its content does not sit under the status bar.
        if (ImmersiveModeChecker.isEnabled(getContext())) {
            container.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
            container.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (toolbar != null) {
            // A click on the left title only records a tracking event.
            TextView title = setLeftTitle(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                }
            });
            title.setText(com.tuya.smart.community.interaction.R.string.ty_community_neighbor_main);
            title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.community_neighbor_main), null, null, null);
            myPublicView = setRightText(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Opens MyInteractionActivity with is_query_all_interaction set to 0. This
                    // happens only after an approved home has supplied projectId.
                    if (projectId != null && !TextUtils.isEmpty(projectId)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("is_query_all_interaction", 0);
                        bundle.putString("project_id", projectId);
                        bundle.putString("room_id", roomId);
                        Intent intent = new Intent(getActivity(), MyInteractionActivity.class);
                        intent.putExtras(bundle);
                        ActivityNavigator.startActivity(getActivity(), intent, 0, false);
                    }
                }
            });
            myPublicView.setText(com.tuya.smart.community.interaction.R.string.ty_community_neighbor_my_public);
            myPublicView.setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
            myPublicView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            myPublicView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewPager = getView().findViewById(R.id.swipe_target);
        }
        contentLayout = getView().findViewById(R.id.rl_content);
        emptyLayout = getView().findViewById(R.id.ll_empty);
        tipText = getView().findViewById(R.id.tv_tip);
        enterButton = getView().findViewById(R.id.btn_enter);
        pagerTab = getView().findViewById(R.id.toolbar_pb_device);
        ViewClickUtils.setClickListener(getView().findViewById(R.id.cv_post), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Opens the post editor for the approved home with request code 202. Without a
                // projectId, the tap does nothing.
                if (projectId != null && !TextUtils.isEmpty(projectId)) {
                    Intent intent = new Intent(getActivity(), AddPostActivity.class);
                    intent.putExtra("project_id", projectId);
                    intent.putExtra("room_id", roomId);
                    ActivityNavigator.startActivityForResult(getActivity(), intent, 202, 0, false);
                }
            }
        });
    }

    /**
     * 初始化关联对象
     */
    private void initServices() {
        // Both services come from the service registry. A null familyService skips the observer
        // registration.
        familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        communityFamilyService = (AbsCommunityFamilyService) ServiceManager.getInstance().findService(AbsCommunityFamilyService.class.getName());

        if (familyService != null) {
            familyService.registerFamilyChangeObserver(familyChangeObserver);
        }
    }

    /**
     * Only a change of current family has an effect, and it reloads the home. The other family
     * notifications do nothing here.
     */
    private OnFamilyChangeExObserver familyChangeObserver = new OnFamilyChangeExObserver2() {
        public void onFamilyInfoChanged(String str) {

        }

        @Override
        public void onFamilyListChanged() {

        }

        @Override
        public void onCurrentFamilyChanged(long homeId, String homeName) {
            loadHomeInfo();
        }

        public void onFamilySwitched(long newHomeId, String newHomeName, boolean selectTabPosition) {

        }
    };

    private void setupViewPager() {
        // The first Pass result builds the pager. Later results keep the adapter and swap in fresh
        // pages that carry the new ids.
        if (pagerAdapter == null) {
            // A limit of 3 with four pages keeps every tab alive once it has been created, so
            // switching tabs does not reload the lists.
            viewPager.setOffscreenPageLimit(3);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, final int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab strip's highlight in step with swipes.
                    pagerTab.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            List<String> tabList = new ArrayList<>();
            tabList.add(getResources().getString(R.string.ty_community_neighbor_type_all));
            tabList.add(getResources().getString(R.string.ty_community_neighbor_type_1));
            tabList.add(getResources().getString(R.string.ty_community_neighbor_type_2));
            tabList.add(getResources().getString(R.string.ty_community_neighbor_type_3));
            // Tab index i is passed as the post type, so the tab order must match the category
            // values the presenter expects. Every page uses query-all 1.
            for (int i = 0; i < tabList.size(); i++) {
                fragments.add(InteractionMainFragment.newInstance(i, projectId, roomId, 1));
            }
            pagerAdapter = new FragmentPageAdapter(getChildFragmentManager(), fragments);
            pagerAdapter.setTitles(tabList);
            viewPager.setAdapter(pagerAdapter);
            pagerTab.setViewPager(viewPager);
        } else {
            fragments = new ArrayList<>();
            // The count 4 must stay equal to the number of tab titles built in the first branch.
            for (int i = 0; i < 4; i++) {
                fragments.add(InteractionMainFragment.newInstance(i, projectId, roomId, 1));
            }
            pagerAdapter.setFragments(fragments);
        }
    }


    /**
     * 审核通过eventbus收消息
     */
    @Override
    public void onEvent(HomeCheckStateEventModel event) {
        // Reloads only when the event's room matches the loaded home's house id. Before any home
        // has loaded, events are ignored.
        if (homeBean != null && event != null && event.roomId.equals(homeBean.getHouseId())) {
            //刷新数据
            loadHomeInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        // Unregistering the observer stops family changes from reloading a destroyed fragment.
        if (familyService != null) {
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
        }
    }

    public void showNeighborBar() {
        // The bar visibility is changed only in immersive mode.
        if (ImmersiveModeChecker.isEnabled(getContext())) {
            setNeighborBarVisible(this.getActivity(), true);
        }
    }

    public void hideNeighborBar() {
        if (ImmersiveModeChecker.isEnabled(getContext())) {
            setNeighborBarVisible(this.getActivity(), false);
        }
    }

    public static void setNeighborBarVisible(Activity activity, boolean visible) {
    }

    @Override
    public String getPageName() {
        return "NeighborFragment";
    }
}
