/*
 * Home-screen fragment that drives a FamilyHomeView, switching it between content and an empty
 * state based on the current family home and hosting tab pages. onCreateView looks up the family
 * and URL-interceptor services, registers observers on the family service and on the SDK event
 * bus, and chooses the first state. State comes from the cached HomeBean where one exists, or from
 * an asynchronous home-detail request. While resumed, an inner interceptor handles the
 * "smarting_add_device_scene" route. onDestroy undoes the registrations and destroys the scene and
 * homepage services.
 */
package com.tuya.smart.community.smarting.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;
import com.tuya.smart.community.smarting.R;
import com.tuya.smart.community.smarting.event.IpcEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.view.api.AbsHomePageViewService;
import com.tuya.smart.scene.api.SceneMainService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.List;

import unnamed.AppContextProvider;
import unnamed.CheckState;
import unnamed.FamilyHomeView;
import unnamed.RouteRequest;
import unnamed.ServiceManager;
import unnamed.ToastUtils;

public class SmartingHomeFragment extends BaseFragment implements IpcEvent {
    /**
     * Created in the constructor and recreated in onCreateView if null; every visible state change
     * in this fragment goes through it.
     */
    private FamilyHomeView smartingPresenter;

    /**
     * Null when the service lookup fails. fetchHomeDetail dereferences it unchecked, but each of
     * its callers runs only after this field is set.
     */
    private AbsFamilyService familyService;
    /**
     * Created once in onResume and then kept, so onPause unregisters the same instance that
     * onResume registered.
     */
    private AddDeviceInterceptor urlCallback;
    private AbsCommunityUrlInterceptorService urlInterceptor;

    /**
     * Only a home shift or a name change refreshes the view; the other callbacks are empty.
     */
    private OnFamilyChangeExObserver2 familyChangeObserver = new OnFamilyChangeExObserver2() {
        @Override
        public void onFamilyShift(long homeId, String role) {
            // Id 0 is skipped, matching the other checks in this class that treat 0 as "no current
            // home".
            if (homeId != 0){
                refreshHome(homeId);
            }
        }

        @Override
        public void onFamilyNameChanged(String familyName) {
            // The new name is not used directly; the view is rebuilt from the current home's data.
            if (familyService == null || familyService.getCurrentHomeId() == 0){
                return;
            }

            refreshHome(familyService.getCurrentHomeId());
        }

        @Override
        public void onFamilyListChanged() {

        }

        @Override
        public void onFamilyRemoved(boolean isDeleted) {

        }

        @Override
        public void onHomeConfigSuccess(long configSuccessHomeId, String homeName, boolean isConfigOwner) {

        }

        @Override
        public void onFamilyListChanged(List<HomeBean> list, HomeBean failedHome) {

        }
    };

    /**
     * Updates only the displayed name; content or empty state is decided by refreshHome and
     * fetchHomeDetail.
     */
    private OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void onFamilyDetail(HomeBean homeDetailBean) {
            smartingPresenter.showFamilyName(homeDetailBean.getHouseName());
        }
    };

    /**
     * Creating the presenter here lets addFragment be called before the view exists.
     */
    public SmartingHomeFragment() {
        smartingPresenter = new FamilyHomeView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        View root = inflater.inflate(R.layout.smarting_home_fragment, container, false);

        if (smartingPresenter == null) {
            smartingPresenter = new FamilyHomeView();
        }

        // The host is attached before the views are bound, in that order.
        smartingPresenter.attachHost(getActivity());
        smartingPresenter.bindViews(root);

        // The two services come from different lookups, and either may be null; with no family
        // service the view keeps its inflated default state.
        familyService = (AbsFamilyService) AppContextProvider.getService(AbsFamilyService.class.getName());
        urlInterceptor = (AbsCommunityUrlInterceptorService) ServiceManager.getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());
        if (familyService != null) {
            // The change observer is registered before the first refresh; the detail observer is
            // registered after it.
            familyService.registerFamilyChangeObserver(familyChangeObserver);

            // For example, a current id of 0 shows the empty state at once, while an id of 42 goes
            // through refreshHome.
            if (0L != familyService.getCurrentHomeId()) {
                refreshHome(familyService.getCurrentHomeId());
            } else {
                smartingPresenter.showEmptyState();
            }

            familyService.registerFamilyDetailObserver(familyDetailObserver);
        }
        // Paired with the unregister in onDestroy.
        TuyaSdk.getEventBus().register(this);
        return root;
    }

    /**
     * Uses the SDK's cached bean for the given id. If there is none, it fetches the current home
     * from familyService, not the id passed in. On the cached path only the role is checked: -1
     * shows the empty state and any other role shows content.
     */
    private void refreshHome(long home) {
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(home).getHomeBean();
        if (homeBean == null) {
            fetchHomeDetail();
        } else {
            if (homeBean.getRole() == -1) {
                smartingPresenter.showEmptyState();
            } else {
                smartingPresenter.showContent();
            }
        }
    }

    /**
     * Returns at once when there is no current home (id 0).
     */
    private void fetchHomeDetail() {
        if (familyService.getCurrentHomeId() == 0) {
            return;
        }
        // The result arrives asynchronously through the callback below.
        TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // A null bean leaves the view as it was.
                if (bean != null) {
                    // Content is shown for a guest house, or when the role is not -1 and the audit
                    // status is 1. For example, role 2 with audit status 0 in a non-guest house
                    // gives the empty state. The name is set only on this content path.
                    if (bean.isGuestHouse() || (bean.getRole() != -1 && bean.getAuditStatus() == 1)) {
                        smartingPresenter.showFamilyName(bean.getHouseName());
                        smartingPresenter.showContent();
                    } else {
                        smartingPresenter.showEmptyState();
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // With no activity the fragment is detached, so neither a toast nor a state change
                // is attempted.
                if (getActivity() == null) {
                    return;
                }
                ToastUtils.showToast(getActivity(), errorMsg);
                // The error toast is always shown first. If the message equals the localized
                // network-error string, content stays visible; any other error shows the empty
                // state.
                if (getActivity().getResources().getString(R.string.ty_network_error).equals(errorMsg)) {
                    smartingPresenter.showContent();
                } else {
                    smartingPresenter.showEmptyState();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs are built here because bindViews in onCreateView has run by this point.
        initHomepageTab();
    }

    public static SmartingHomeFragment newInstance() {
        return new SmartingHomeFragment();
    }

    /**
     * Pages must be added before setupPager is called, as initHomepageTab does.
     */
    public void addFragment(String title, Fragment fragment) {
        smartingPresenter.addPage(title, fragment);
    }

    public void initHomepageTab() {
        AbsHomePageViewService absHomePageViewService = (AbsHomePageViewService) ServiceManager.getInstance().getService(AbsHomePageViewService.class.getName());
        // The homepage page is added only when the service exists and returns a fragment;
        // otherwise no page is added.
        if (absHomePageViewService != null && absHomePageViewService.getHomepageFragment() != null) {
            addFragment(getContext().getResources().getString(R.string.smarting_device), absHomePageViewService.getHomepageFragment());
        }
        // Runs even when no page was added.
        smartingPresenter.setupPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the SDK event bus; registration happened in onCreateView.
        TuyaSdk.getEventBus().unregister(this);

        // This fragment ends the scene and homepage services' lifecycles as well as its own.
        SceneMainService sceneMainService = (SceneMainService) ServiceManager.getInstance().getService(SceneMainService.class.getName());
        if (sceneMainService != null) {
            sceneMainService.onDestroy();
        }

        if (familyService != null) {
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
            familyService.unregisterFamilyDetailObserver(familyDetailObserver);
        }

        AbsHomePageViewService absHomePageViewService = (AbsHomePageViewService) ServiceManager.getInstance().getService(AbsHomePageViewService.class.getName());
        if (absHomePageViewService != null) {
            absHomePageViewService.onDestroy();
        }
    }

    /**
     * Skips the cache in refreshHome and always requests fresh home detail.
     */
    public void reloadHome() {
        if (familyService == null) {
            return;
        }

        fetchHomeDetail();
    }

    public void onHomeReady() {
    }

    /**
     * Registered on the bus, but a received event causes no action.
     */
    @Override
    public void onEventMainThread(CheckState event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (urlCallback == null) {
            urlCallback = new AddDeviceInterceptor();
        }
        // Registered only between onResume and onPause, so the route is intercepted only while
        // this fragment is resumed.
        if (urlInterceptor != null && urlCallback != null) {
            urlInterceptor.registerCallback(urlCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (urlInterceptor != null && urlCallback != null) {
            urlInterceptor.unregisterCallback(urlCallback);
        }
    }

    /**
     * Inner (non-static) class, so it reaches the fragment's presenter and admin check.
     */
    class AddDeviceInterceptor implements ICommunityUrlInterceptorCallback {
        private AddDeviceInterceptor() {
        }

        @Override
        public boolean intercept(RouteRequest request) {
            // Returns true only for this exact target; any other route gets false.
            if (TextUtils.equals("smarting_add_device_scene", request.target)) {
                // Admins get the add menu; other members get the not-allowed dialog.
                if (isCurrentHomeAdmin()) {
                    smartingPresenter.showAddMenu();
                } else {
                    showNotOperateDialog();
                }
                return true;
            }

            return false;
        }
    }

    /**
     * 判断是否是当前家庭的管理员
     */
    public boolean isCurrentHomeAdmin() {
        // Returns false when there is no service, the current id is 0, or the home has no cached
        // bean. Only a cached bean with isAdmin true gives true.
        if (familyService == null) {
            return false;
        }
        long currentHomeId = familyService.getCurrentHomeId();
        if (currentHomeId == 0) {
            return false;
        }

        // Reads the SDK data cache and makes no network request.
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(currentHomeId);
        if (home == null) {
            return false;
        }
        return home.isAdmin();
    }

    public void showNotOperateDialog() {
        // Calls getActivity() for each string, so it needs an attached activity; passing null
        // gives the dialog no extra listener.
        FamilyDialogUtils.showConfirmDialog(getActivity(), getActivity().getString(R.string.ty_member_not_operate), getActivity().getString(R.string.ty_contact_manager), getActivity().getString(R.string.got_it), null);
    }

    @Override
    public String getPageName() {
        // A fixed page name for BaseFragment.
        return "SmartingHomeFragment";
    }
}
