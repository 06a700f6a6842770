/*
 * Builds the classic home screen around a device-list pager. The constructor finds the header,
 * tools row, tab container, shadow line, empty view and room-set button in the base class's
 * rootView and creates the function popup. Tapping the room-set button either shows a guest-house
 * certification dialog or, unless a pull is in progress, fills the popup from the callback and
 * shows it. Popup item taps come back through toolClickListener. setCallback must run before any
 * tap, because that path dereferences callback without a check. release closes the popup before
 * the base release.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.device.list.R;
import com.tuya.smart.homepage.device.list.base.IPullView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class HomeFamilyListView extends BaseHomeListView {

    private Activity activity;
    private IPullView pullView;
    private AppBarLayout appBarLayout;
    private LinearLayout toolsContainer;
    private View roomSetButton;
    private HomePagePresenter  callback;
    private RelativeLayout tabContainer;
    private View lineShadow;
    private HomeFuncPopupController funcPopup;
    private LinearLayout emptyView;
    /**
     * A String tag goes to openRoute. Any other tag is cast to int: 0 tips, 1 members, 2 room
     * permission, and other values do nothing. A null tag would fail on unboxing. The popup is
     * dismissed after every tap.
     */
    private View.OnClickListener toolClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewTrackerAgent.onClick(v);
            if(v.getTag() instanceof String){
                String tag=(String)v.getTag();
                callback.openRoute(activity,tag);

            }else {
                int index=(int)v.getTag();
                switch (index){
                    case 0:
                        if (HomeFamilyListView.this.callback!=null){
                            HomeFamilyListView.this.callback.onTipClick();
                        }
                        break;
                    case 1:
                        if (HomeFamilyListView.this.callback!=null){
                            HomeFamilyListView.this.callback.onMemberClick();
                        }
                        break;
                    case 2:
                        if (HomeFamilyListView.this.callback!=null){
                            callback.showRoomPermissionDialog();
                        }
                        break;
                    default:
                        break;
                }
            }
            if (HomeFamilyListView.this.funcPopup!=null){
             HomeFamilyListView.this.funcPopup.dismissPopup();
            }

        }
    };

    public HomeFamilyListView(Activity activity, IPullView pullView) {
        // rootView is used right after super(activity), so the base constructor must already have
        // set it.
        super(activity);
        this.activity = activity;
        this.pullView = pullView;
        appBarLayout = rootView.findViewById(R.id.abl_header);
        toolsContainer = rootView.findViewById(R.id.ll_tools);
        roomSetButton = rootView.findViewById(R.id.iv_room_set);
        tabContainer = rootView.findViewById(R.id.rl_tab_container);
        lineShadow = rootView.findViewById(R.id.line_shadow);
        // The popup is created once and shares toolClickListener, so every popup item tap ends in
        // dismissPopup.
        funcPopup = new HomeFuncPopupController(activity, toolClickListener);
        roomSetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The family service is looked up on each tap and used without a null check.
                AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());

                // When the current home id is 0, the guest-house lookup is skipped and the popup
                // path runs directly.
                if (0L != familyService.getCurrentHomeId()) {
                    HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
                    // 民宿家--告诉用户去房屋认证界面认证一下
                    if (null != homeBean && homeBean.isGuestHouse()) {
                        // Both buttons return true. Confirm starts the certification service only
                        // if one is registered.
                        FamilyDialogUtils.showConfirmAndCancelDialog(activity, "",activity.getString(R.string.ty_community_guest_house_tip), activity.getString(R.string.ty_community_house_certification_tip), activity.getString(R.string.ty_community_family_got_it), true, new BooleanConfirmAndCancelListener(){
                            @Override
                            public boolean onCancel(Object cancel) {
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object confirm) {
                                AbsHouseCertificationService absHouseCertificationService= (AbsHouseCertificationService) AppContextProvider.getService(AbsHouseCertificationService.class.getName());
                                if(null != absHouseCertificationService){
                                    absHouseCertificationService.init(activity);
                                }
                                return true;
                            }
                        });
                        // A guest house never reaches the tracking event or the popup, because the
                        // handler returns here.
                        return ;
                    }
                }
                StatTracker.trackEvent("3cfa25e20fc51de6a614d2dca99441b6");
                // No popup opens while the pull view reports a pull in progress, though the
                // tracking event above has already been sent.
                if ( HomeFamilyListView.this.pullView.isPulling()) {
                    return;
                }
                // Member count and help-center data are pushed into the adapter before showPopup
                // rebinds it. A null help list leaves the previously set list in place.
                HomeFamilyListView.this.funcPopup.setFuncIndex(HomeFamilyListView.this.callback.getMemberCount());
                if (HomeFamilyListView.this.callback.getHelpCenterInfos()!=null){
                    HomeFamilyListView.this.funcPopup.setHelpCenterInfos(HomeFamilyListView.this.callback.getHelpCenterInfos());
                }

                HomeFamilyListView.this.funcPopup.showPopup(roomSetButton, HomeFamilyListView.this.callback.getHomeStyle());

            }
        });
        emptyView=rootView.findViewById(R.id.ll_empty_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_classic_layout_family_dev_list;
    }

    @Override
    protected int getPagerId() {
        return R.id.viewpager;
    }

    @Override
    protected int getTabId() {
        return R.id.pager_sliding_tab;
    }

    public void setCallback(HomePagePresenter  callback) {
        this.callback = callback;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Each call appends another view and makes the container visible; nothing in this class
     * removes added views.
     */
    public void addToolView(View view){
        toolsContainer.setVisibility(View.VISIBLE);
        toolsContainer.addView(view);
    }

    public void setTabVisible(boolean flag) {
        if (tabContainer != null) {
            if (flag) {
                LoadingStateUtils.show(tabContainer);
            }else {
                LoadingStateUtils.hide(tabContainer);
            }
        }
    }

    /**
     * The shadow line always takes the opposite state of the empty view. Showing the empty view
     * also hides the tabs, but hiding it does not bring them back; that needs a separate
     * setTabVisible(true). Nothing happens if the empty view was not found.
     */
    public void setEmptyVisible(boolean flag) {
        if (emptyView!=null){
            setShadowVisible(!flag);
            if (flag){
                setTabVisible(false);
                LoadingStateUtils.show(emptyView);
            }
            else {
                LoadingStateUtils.hide(emptyView);
            }
        }
    }

    private void setShadowVisible(boolean flag) {
        if (lineShadow != null) {
            if (flag) {
                LoadingStateUtils.show(lineShadow);
            } else {
                LoadingStateUtils.hide(lineShadow);
            }
        }
    }

    @Override
    public void release() {
        // Closes any open popup before the base class releases the rest.
        if (funcPopup != null) {
            funcPopup.dismissPopup();
        }
        super.release();

    }
}
