/*
 * Shows the community services for the current home in a pull-to-refresh list and opens each
 * service's link when tapped. A refresh first checks whether the current home is a guest house. If
 * it is not, the view model fetches community info, the result is stored in communityInfo, and
 * then the service types are fetched for that community id. The final result switches the screen
 * between the list and the blank layout. communityInfo is shared by openLink and the two route
 * interceptors, which take the community and room ids from it. The interceptors stay registered
 * while the fragment is resumed, and the family observer stays registered from view creation until
 * the view is destroyed.
 */
package com.tuya.smart.community.service.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.view.R;
import com.tuya.smart.community.service.view.adapter.CommServiceAdapter;
import com.tuya.smart.community.workorderapi.AbsSmartWorkOrderService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.public_monitor_api.AbsSmartPublicMonitorService;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;

import unnamed.AppContextProvider;
import unnamed.CommunityInfoRequest;
import unnamed.CommunityNotOpenDialog;
import unnamed.CommunityServiceViewModel;
import unnamed.EmptyHolder;
import unnamed.ImmersiveModeChecker;
import unnamed.LoadingDialogUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceManager;
import unnamed.StatusBarUtils;

public class ServiceFragment extends BaseFragment {

    // UI Components
    private View toolbarView;
    private SwipeToLoadLayout swipeLayout;
    private NestedScrollView scrollView;
    private RecyclerView serviceRecyclerView;
    private LinearLayout blankInfoLayout;
    
    // Utility Components
    private CommunityNotOpenDialog unavailableTipHelper;
    private EmptyHolder blankStateHelper;
    
    // Data & Services
    private ArrayList<CommunityServiceTypeBean> serviceTypes = new ArrayList<>();
    private CommServiceAdapter serviceAdapter;
    private AbsFamilyService familyService;
    private AbsCommunityFamilyService communityFamilyService;
    /**
     * Holds the last community info response, or an empty bean for a guest house; while it is
     * null, openLink does nothing.
     */
    private CommunityInfoBean communityInfo;
    /**
     * The same object is passed to every community info request, and nothing in this class fills
     * it in.
     */
    private CommunityInfoRequest requestParams = new CommunityInfoRequest();
    private CommunityServiceViewModel viewModel;

    // URL Interceptor
    private PublicMonitorInterceptor publicMonitorCallback;
    private WorkOrderInterceptor workOrderCallback;
    private AbsCommunityUrlInterceptorService urlInterceptorService;

    // Family change observer
    private OnFamilyChangeExObserver familyChangeObserver = new OnFamilyChangeExObserver() {
        @Override
        public void onFamilyInfoChanged(long homeId, String name, boolean isShare) {}

        @Override
        public void onFamilyShift(long homeId, String name) {
            // Switching to another home reloads the community info and services for the new
            // current home id.
            refresh(true);
        }

        @Override
        public void onFamilyListChanged() {}

        @Override
        public void onFamilyRemoved(String name) {}
    };

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so it exists before the first refresh; loadCommunityInfo and
        // loadServiceTypes skip their work while it is null.
        viewModel = new ViewModelProvider(this, 
            new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
            .get(CommunityServiceViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.community_service_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: views must exist before the listeners and adapter use them, and
        // services must be looked up before refresh, because getHomeId reads familyService.
        initViews(view);
        setListeners();
        initAdapter();
        initServices();
        refresh(true);
    }

    private void initViews(View view) {
        // Basic setup
        initToolbar(getView());
        
        // Toolbar setup
        toolbarView = view.findViewById(R.id.toolbar);
        // In immersive mode the toolbar is drawn under the status bar, so it gets a top padding
        // equal to the status bar height.
        if (ImmersiveModeChecker.isEnabled(getContext())) {
            toolbarView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        
        View downLine = view.findViewById(R.id.v_title_down_line);
        if (downLine != null) {
            downLine.setVisibility(View.GONE);
        }
        // The toolbar starts fully transparent and is faded in by the scroll listener in
        // setListeners.
        toolbarView.setAlpha(0f);
        
        if (toolbar != null) {
            TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            if (toolbarTitle != null) {
                toolbarTitle.setTextColor(getResources().getColor(R.color.black));
            }
        }
        
        setTitle(getActivity().getString(R.string.ty_community_service));

        // Swipe layout setup
        swipeLayout = view.findViewById(R.id.swipe_layout_container);
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        scrollView = view.findViewById(R.id.swipe_target);

        // RecyclerView setup
        serviceRecyclerView = view.findViewById(R.id.service_recyclerview);
        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Blank state
        blankInfoLayout = view.findViewById(R.id.ll_blank_info);
        blankInfoLayout.setVisibility(View.GONE);

        // Helpers
        unavailableTipHelper = new CommunityNotOpenDialog();
        blankStateHelper = new EmptyHolder();
    }

    private void setListeners() {
        // Swipe to refresh
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });

        // Scroll listener for toolbar fade
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha is ten times the vertical offset: scrollY 0 gives 0, while scrollY 1
                // already gives 10, so the toolbar is hidden only at the very top.
                toolbarView.setAlpha(scrollY * 10);
            }
        });
    }

    private void initAdapter() {
        serviceAdapter = new CommServiceAdapter(getContext());
        serviceAdapter.setItemClickListener(new CommServiceAdapter.ServiceItemClickListener() {
            @Override
            public void onServiceClick(CommHomeServiceListBean communityServiceListBean) {
                onServiceItemClick(communityServiceListBean);
            }
        });
        serviceRecyclerView.setAdapter(serviceAdapter);
    }

    private void initServices() {
        // Each service is found by class name and may be null, so later uses check for null before
        // calling it.
        familyService = (AbsFamilyService) ServiceManager.getInstance()
            .findServiceByName(AbsFamilyService.class.getName());
        communityFamilyService = (AbsCommunityFamilyService) ServiceManager.getInstance()
            .findServiceByName(AbsCommunityFamilyService.class.getName());
        urlInterceptorService = (AbsCommunityUrlInterceptorService) ServiceManager.getInstance()
            .findServiceByName(AbsCommunityUrlInterceptorService.class.getName());
            
        if (familyService != null) {
            // Paired with the unregister call in onDestroyView, so home switches are observed only
            // while the view exists.
            familyService.registerFamilyChangeObserver(familyChangeObserver);
        }
    }

    /**
     * Copies the given types into the fragment's own list instead of keeping the caller's list,
     * passes that list to the adapter and scrolls back to the top. The list is cleared even when
     * the adapter is null, and in that case it stays empty.
     */
    public void setServiceTypes(ArrayList<CommunityServiceTypeBean> newServiceTypes) {
        if (serviceTypes == null) {
            serviceTypes = new ArrayList<>();
        } else {
            serviceTypes.clear();
        }
        
        if (serviceAdapter != null) {
            serviceTypes.addAll(newServiceTypes);
            serviceAdapter.setTypeList(serviceTypes);
        }
        
        if (serviceRecyclerView != null) {
            serviceRecyclerView.smoothScrollToPosition(0);
        }
    }

    public void loadServiceTypes(String communityId) {
        if (viewModel != null) {
            // A guest house passes an empty community id here. Each call adds a new observer tied
            // to the view's lifecycle, so the observer is removed when the view is destroyed.
            viewModel.getServiceList(communityId, "true", "")
                .observe(getViewLifecycleOwner(), new Observer<ArrayList<CommunityServiceTypeBean>>() {
                    @Override
                    public void onChanged(ArrayList<CommunityServiceTypeBean> communityServiceTypeBeans) {
                        onServiceTypesLoaded(communityServiceTypeBeans);
                    }
                });
        }
    }

    /**
     * Every result stops both the loading dialog and the refresh spinner. A null result shows the
     * blank state. Otherwise the info is stored and, if refreshServices is true, the service types
     * are loaded for its community id.
     */
    public void loadCommunityInfo(boolean refreshServices) {
        if (viewModel != null) {
            viewModel.getCommunityInfo(requestParams)
                .observe(getViewLifecycleOwner(), new Observer<CommunityInfoBean>() {
                    @Override
                    public void onChanged(CommunityInfoBean communityInfoBean) {
                        LoadingDialogUtils.dismissLoading();
                        swipeLayout.setRefreshing(false);
                        
                        if (communityInfoBean == null) {
                            showEmptyState(true);
                            return;
                        }
                        
                        communityInfo = communityInfoBean;
                        if (refreshServices) {
                            loadServiceTypes(communityInfoBean.getCommunityId());
                        }
                    }
                });
        }
    }

    /**
     * Returns 0 when the family service is missing; refresh treats 0 as having no home and skips
     * the guest-house check.
     */
    public long getHomeId() {
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }
        return 0;
    }

    /**
     * Calls refresh(false) only when no service types are held, which is the only case where
     * refresh shows the loading dialog.
     */
    public void reloadIfEmpty() {
        if (serviceTypes == null || serviceTypes.isEmpty()) {
            refresh(false);
        }
    }

    /**
     * The loading dialog appears only when showLoading is false, the list is empty and a context
     * exists; callers that pass true get no dialog from here.
     */
    private void refresh(boolean showLoading) {
        if (!showLoading) {
            if (serviceTypes == null || serviceTypes.isEmpty()) {
                if (getContext() != null) {
                    LoadingDialogUtils.showLoading(getContext());
                }
            }
        }

        // A home id of 0 skips the guest-house lookup and goes straight to the community info
        // request.
        if (getHomeId() != 0) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(getHomeId()).getHomeBean();
            // Guest houses skip the community info request and load services without a community
            // id. communityInfo is emptied, so taps reach the route guard without old ids.
            if (homeBean != null && homeBean.isGuestHouse()) {
                communityInfo = new CommunityInfoBean();
                LoadingDialogUtils.dismissLoading();
                loadServiceTypes("");
                return;
            }
        }
        
        // Reached for homes that are not guest houses and for a missing or zero home id; the true
        // argument chains the service-type load after the info arrives.
        loadCommunityInfo(true);
    }

    public void onServiceTypesLoaded(ArrayList<CommunityServiceTypeBean> serviceTypes) {
        swipeLayout.setRefreshing(false);
        
        // Both a null list and an empty list show the blank layout; a non-empty list is shown and
        // replaces the held types.
        if (serviceTypes == null || serviceTypes.isEmpty()) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
            setServiceTypes(serviceTypes);
        }
    }

    private void showEmptyState(boolean show) {
        // Each result ends the loading dialog, whichever path produced it, and the list and the
        // blank layout are always set to opposite visibility.
        LoadingDialogUtils.dismissLoading();
        
        if (blankInfoLayout != null) {
            blankInfoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        
        if (serviceRecyclerView != null) {
            serviceRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void onServiceItemClick(CommHomeServiceListBean serviceItem) {
        String link = serviceItem.getLink();
        
        // Any bizStatus other than 2 shows the not-open tip and returns without opening the link.
        if (serviceItem.getBizStatus() != 2) {
            if (unavailableTipHelper != null) {
                unavailableTipHelper.show(getContext());
            }
            return;
        }
        
        openLink(link);
    }

    private void openLink(String link) {
        // Without community info a tap does nothing, for example before the first response arrives
        // or after a null response.
        if (communityInfo == null) {
            return;
        }
        
        // Web links open directly and carry no community parameters; every link starting with
        // "http" takes this branch, so "https" links do too.
        if (link.startsWith("http") || link.startsWith("https")) {
            Router.openUrl(getContext(), link);
            return;
        }
        
        // Any other link becomes a route request that carries the community id as project_id, the
        // room id, and the current home id as a string; home 42, for example, becomes "42".
        RouteRequest req = new RouteRequest(getContext(), link);
        req.putString("project_id", communityInfo.getCommunityId());
        req.putString("room_id", communityInfo.getRoomId());
        req.putString("homeId", String.valueOf(familyService.getCurrentHomeId()));
        
        Router.navigate(req);
        // A failed route shows the same not-open tip as an unavailable service. A listener is
        // added after navigate on each tap.
        Router.addRouteEventListener(new RouteEventListener() {
            @Override
            public void onRouteFailed(int errorCode, RouteRequest request) {
                if (unavailableTipHelper != null) {
                    unavailableTipHelper.show(getContext());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Both interceptors are created once and reused, so the instances registered here are the
        // same ones unregistered in onPause.
        if (publicMonitorCallback == null) {
            publicMonitorCallback = new PublicMonitorInterceptor();
        }
        if (workOrderCallback == null) {
            workOrderCallback = new WorkOrderInterceptor();
        }
        if (urlInterceptorService != null) {
            urlInterceptorService.registerCallback(publicMonitorCallback);
            urlInterceptorService.registerCallback(workOrderCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        
        if (urlInterceptorService != null && publicMonitorCallback != null) {
            urlInterceptorService.unregisterCallback(publicMonitorCallback);
            urlInterceptorService.unregisterCallback(workOrderCallback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (familyService != null) {
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
        }
    }

    @Override
    public String getPageName() {
        return "tuya: ServiceFragment";
    }

    /**
     * Takes over routes whose target is community_service_public_monitor and opens the monitor
     * page with the stored community and room ids. It returns false when the target is different
     * or the monitor service is not found.
     */
    class PublicMonitorInterceptor implements ICommunityUrlInterceptorCallback {
        @Override
        public boolean intercept(RouteRequest request) {
            if (TextUtils.equals("community_service_public_monitor", request.target)) {
                AbsSmartPublicMonitorService service = (AbsSmartPublicMonitorService) AppContextProvider.findServiceByName(AbsSmartPublicMonitorService.class.getName());
                if (service != null) {
                    // Reads communityInfo when the route is intercepted, so the ids come from the
                    // latest response.
                    service.openMonitorPage(getActivity(), 
                        communityInfo.getCommunityId(), 
                        communityInfo.getRoomId());
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Takes over routes whose target is community_service_work_order and opens the work order page
     * with the stored community and room ids. It returns false when the target is different or the
     * work order service is not found.
     */
    class WorkOrderInterceptor implements ICommunityUrlInterceptorCallback {
        @Override
        public boolean intercept(RouteRequest request) {
            if (TextUtils.equals("community_service_work_order", request.target)) {
                AbsSmartWorkOrderService service = (AbsSmartWorkOrderService) AppContextProvider.findServiceByName(AbsSmartWorkOrderService.class.getName());
                if (service != null) {
                    service.openWorkOrder(getActivity(), 
                        communityInfo.getCommunityId(), 
                        communityInfo.getRoomId());
                    return true;
                }
            }
            return false;
        }
    }
}
