/*
 * Runs the community home screen: it loads the current family's community home, pushes names and
 * status to the view, and opens service, banner, announcement and recommendation pages. The
 * constructor looks up the platform services (any of which may be null, hence the many null
 * checks) and registers two family observers. A change of current family flows into
 * loadCommunityHome, which stores the result in communityHome and then updates the view, audit
 * prompt, device groups and urgent-help setting. communityHome is the shared state that openUrl,
 * getHouseId, isAuditPassed, the announcement page and the URL interceptor all read; until one
 * load succeeds, openUrl does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.community.device.api.AbstractCommunityDeviceService;
import com.tuya.smart.community.device.api.OnDeviceGroupInfoCallback;
import com.tuya.smart.community.home.R;
import com.tuya.smart.community.home.activity.RecommendActivity;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;
import com.tuya.smart.community.home.domain.bean.RecommendBean;
import com.tuya.smart.community.home.view.ICommunityHomeView;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;
import com.tuya.smart.familylist.api.AbsFamilyListService;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.public_monitor_api.AbsSmartPublicMonitorService;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomePresenter extends BasePresenter {

    private final AbsFamilyService familyService;
    private final AbstractCommunityDeviceService deviceService;
    private final AbsCommunityFamilyService communityFamilyService;
    private TuyaCommunityHomeBean communityHome;
    private ICommunityHomeView view;
    private final Context context;
    private final boolean dashboardEnabled;
    private AbsFamilyListService familyListService;
    private AbsCommunityUrlInterceptorService urlInterceptorService;
    private PublicMonitorInterceptor urlInterceptor;
    /**
     * Format string with two %s slots, filled in order with the project id and the house id by
     * openAnnouncementPage.
     */
    String announcementPath = "/announcement/new?projectId=%s&roomId=%s";

    /**
     * Both family observers are registered here and unregistered in onDestroy.
     */
    public CommunityHomePresenter(Context context, ICommunityHomeView view) {
        this.context = context;
        this.view = view;
        // Read once from a boolean resource; nothing else in this class reads it.
        dashboardEnabled = context.getResources().getBoolean(R.bool.is_dashboard_enable);
        // This service comes from AppContextProvider, while the others come from ServiceManager;
        // every lookup may return null.
        familyListService = (AbsFamilyListService) AppContextProvider.getService(AbsFamilyListService.class.getName());
        familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        communityFamilyService = (AbsCommunityFamilyService) ServiceManager.getInstance().getService(AbsCommunityFamilyService.class.getName());
        deviceService = (AbstractCommunityDeviceService) ServiceManager.getInstance().getService(AbstractCommunityDeviceService.class.getName());
        urlInterceptorService = (AbsCommunityUrlInterceptorService) ServiceManager.getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());
        // The observer fields are declared lower in the class, but Java runs field initializers
        // before the constructor body, so both observers are already non-null here.
        if (familyService != null) {
            familyService.registerFamilyChangeObserver(familyChangeObserver);
        }
        if (familyService != null) {
            familyService.registerFamilyDetailObserver(familyDetailObserver);
        }
    }

    /**
     * Of this observer's callbacks, only onCurrentFamilyChanged and onFamilyDataReady do any work;
     * the rest are empty.
     */
    private OnFamilyChangeExObserver familyChangeObserver = new OnFamilyChangeExObserver2() {
        @Override
        public void onCurrentFamilyChanged(long familyId, String familyName) {
            // Every switch of current family reloads the community home for the new id, which also
            // refreshes the view and preferences.
            loadCommunityHome(familyId);
        }

        @Override
        public void onCurrentFamilyChangedEx(long familyId, String familyName, boolean isServerSide) {
        }

        @Override
        public void onFamilyListChanged(List<HomeBean> homeBeans, HomeBean homeBean) {
        }

        @Override
        public void onFamilyDataReady(boolean success) {
            // A failed data load does nothing; a successful one asks the SDK for the community
            // home list.
            if (success) {
                TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<TuyaCommunityHomeBean> result) {
                        handleHomeList(result);
                    }

                    // Only the first home in the list is checked; a null or empty list, or a first
                    // home that is not a guest house, changes nothing.
                    private void handleHomeList(ArrayList<TuyaCommunityHomeBean> result) {
                        if (result != null) {
                            if (result.size() > 0) {
                                TuyaCommunityHomeBean communityHomeBean = result.get(0);
                                if (communityHomeBean.isGuestHouse()) {
                                    // A guest house turns off shake-for-urgent-help. This is the
                                    // same preference key that loadUrgentHelpConfig writes.
                                    PreferencesUtil.set("sp_urgent_help_shakeable", false);
                                    AbsFamilyService absFamilyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                                    if (absFamilyService != null) {
                                        // The guest house becomes the current home in the family
                                        // service.
                                        absFamilyService.setCurrentHome(communityHomeBean.getHomeId(), communityHomeBean.getName());
                                    }
                                }
                            }
                        }

                    }

                    // A failed list request is ignored, so nothing is changed.
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
            }
        }

        @Override
        public void onNoFamily() {
        }

        @Override
        public void onFamilyNameChanged(String familyName) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (familyService != null) {
            // Both observers are removed together; if familyService was null, neither was ever
            // registered.
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
            familyService.unregisterFamilyDetailObserver(familyDetailObserver);
        }
    }

    private OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void onFamilyDetail(HomeBean detail) {
            // Shows the community name carried by the family detail; a null detail or a detached
            // view is skipped.
            if (detail != null) {
                if (view != null) {
                    view.showCommunityName(detail.getCommunityName());
                }
            }
        }
    };


    public void loadCommunityHome(final long familyId) {

        // With no community family service, nothing is loaded and the view is not told anything.
        if (communityFamilyService != null) {
            communityFamilyService.loadHomeDetail(familyId, new ITuyaCommunityResultCallback<TuyaCommunityHomeBean>() {
                @Override
                public void onSuccess(TuyaCommunityHomeBean result) {
                    handleCommunityHome(result);
                }

                private void handleCommunityHome(TuyaCommunityHomeBean result) {
                    // A null result leaves the previous communityHome and the view untouched.
                    if (result == null) {
                        return;
                    }
                    // Stored before anything else so that updatePropertyCompany and the later
                    // calls read the new home.
                    communityHome = result;
                    // Persists the project id and house id of this home under the
                    // "communityRoomInfo" store as currentProjectId and currentRoomId.
                    PreferenceStore2 preferenceStore = new PreferenceStore2(context, "communityRoomInfo");
                    preferenceStore.putStringValue("currentProjectId", communityHome.getProjectId());
                    preferenceStore.putStringValue("currentRoomId", communityHome.getHouseId());
                    // Family id 0 is treated as "no family" and shows the no-community state.
                    // Otherwise the name comes from the SDK's cached home bean for that id, not
                    // from result, and nothing is shown if that cache is empty.
                    if (familyId != 0) {
                        TuyaCommunityHomeBean cacheGuestHomeBean = TuyaCommunitySDK.newCommunityHomeInstance(familyId).getCommunityHomeBean();
                        if (cacheGuestHomeBean != null) {
                            if (view != null) {
                                view.showCommunityName(cacheGuestHomeBean.getCommunityName());
                            }
                        }
                    } else {
                        if (view != null) {
                            view.showNoCommunity();
                        }
                    }
                    updatePropertyCompany();
                    // A failed audit opens the audit-failed screen. The cast requires context to
                    // be an Activity here, unlike openFamilyList, which checks first.
                    if (familyListService != null && result.getAuditStatus() == AuditStatus.Failure) {
                        familyListService.showAuditFailed((Activity) context, result.getHouseAddress(), result.getProjectId(), familyId);
                    }
                    // Device groups are loaded only for a non-empty project id.
                    if (!TextUtils.isEmpty(result.getProjectId())) {
                        loadDeviceGroupInfo(result.getProjectId());
                    }
                    // Runs for every non-null result, so the shake preference is always rewritten
                    // after a load.
                    loadUrgentHelpConfig(result);
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    // A failed load shows the no-community state but keeps whatever communityHome
                    // was loaded before.
                    if (view != null) {
                        view.showNoCommunity();
                    }
                }
            });
        }
    }

    private void loadUrgentHelpConfig(TuyaCommunityHomeBean result) {
        // Only a home with status Pass asks the server for its config. Any other status forces
        // shake-to-help off.
        if (result.getAuditStatus() == AuditStatus.Pass) {
            TuyaCommunitySDK.getTuyaCommunityUrgentHelpInstance().queryUrgentHelpConfig(result.getProjectId(), result.getHouseId(), new ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpConfigBean>() {
                @Override
                public void onSuccess(TuyaCommunityUrgentHelpConfigBean result) {
                    handleUrgentHelpConfig(result);
                }

                private void handleUrgentHelpConfig(TuyaCommunityUrgentHelpConfigBean result) {
                    // Stores the server's shakeable flag. A failed query leaves the previous
                    // preference value as it was.
                    PreferencesUtil.set("sp_urgent_help_shakeable", result.isShakeable());
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {

                }
            });
        } else {
            PreferencesUtil.set("sp_urgent_help_shakeable", false);
        }
    }

    /**
     * True only when there is a current family id and the SDK has a cached home bean for it that
     * says guest house; otherwise false.
     */
    public boolean isGuestHouse2() {
        if (getFamilyId() != 0) {
            TuyaCommunityHomeBean cacheGuestHomeBean = TuyaCommunitySDK.newCommunityHomeInstance(getFamilyId()).getCommunityHomeBean();
            if (cacheGuestHomeBean != null) {
                return cacheGuestHomeBean.isGuestHouse();
            }
        }
        return false;
    }

    public long getFamilyId() {
        // Returns 0 when the family service is missing. Callers read 0 as "no current family".
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }
        return 0;
    }

    public String getHouseId() {
        // Empty string until a community home has loaded.
        return communityHome != null ? communityHome.getHouseId() : "";
    }

    private void loadDeviceGroupInfo(String propertyId) {
        if (!TextUtils.isEmpty(propertyId) && deviceService != null) {
            // Asks the device service to set up group info for all scopes. Both callbacks ignore
            // their results, so this call only triggers that setup.
            deviceService.initDeviceGroupInfo(propertyId, GroupScope.ALL, new OnDeviceGroupInfoCallback() {
                @Override
                public void onGroupInfoError(String errorCode, String errorMsg) {

                }

                @Override
                public void onGroupInfoLoaded(String propertyId, long count) {

                }
            });
        }
    }

    private void updatePropertyCompany() {
        if (view != null) {
            if (communityHome != null) {
                // Shows the property company name only when the audit status ordinal is 1 and the
                // name is non-empty. Every other case shows the "no company" placeholder, and
                // nothing happens while the view or home is null.
                if (communityHome.getAuditStatus().ordinal() == 1) {
                    if (!TextUtils.isEmpty(communityHome.getPropertyCompanyName())) {
                        view.showCommunityManagerName(communityHome.getPropertyCompanyName());
                    } else {
                        view.showCommunityManagerName(context.getString(R.string.ty_home_notice_company_no));
                    }
                } else {
                    view.showCommunityManagerName(context.getString(R.string.ty_home_notice_company_no));
                }
            }
        }
    }

    public boolean isAuditPassed() {
        // Uses the same ordinal-1 test as updatePropertyCompany, and returns false before any home
        // has loaded.
        return communityHome != null && communityHome.getAuditStatus().ordinal() == 1;
    }

    public void registerUrlInterceptor() {
        // One interceptor instance is created and reused, so unregisterUrlInterceptor removes the
        // same object that was registered.
        if (urlInterceptor == null) {
            urlInterceptor = new PublicMonitorInterceptor();
        }
        if (urlInterceptorService != null) {
            urlInterceptorService.registerCallback(urlInterceptor);
        }
    }

    public void unregisterUrlInterceptor() {
        // Does nothing if register was never called, since the interceptor is still null.
        if (urlInterceptorService != null && urlInterceptor != null) {
            urlInterceptorService.unregisterCallback(urlInterceptor);
        }
    }

    public void openFamilyList() {
        if (familyListService != null) {
            // The family list needs an Activity; with any other context the call is skipped
            // silently.
            if (context instanceof Activity) {
                familyListService.showFamilyList(context, (Activity) context);
            }
        }
    }

    public void onServiceClick(CommHomeServiceListBean data) {
        // Checks run in order: no network shows a toast, no current family is ignored silently,
        // and biz status 2 opens the link. For example, a status of 1 shows the not-open dialog.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.ty_network_error);
            return;
        }
        if (getFamilyId() == 0) {
            return;
        }
        if (data.getBizStatus() == 2) {
            String url = data.getLink();
            openUrl(url);
        } else {
            showNotOpenDialog();
        }
    }

    public void onBannerClick(BannerListResponseBean bannerBean) {
        // Banners with an empty content URL are ignored.
        if (!TextUtils.isEmpty(bannerBean.getContentUrl())) {
            openUrl(bannerBean.getContentUrl());
        }
    }


    public void openUrl(String url) {
        // Until a home has loaded, no URL is opened, because routes need its project and house
        // ids.
        if (communityHome == null) {
            return;
        }
        // Web addresses are opened directly. Anything else is treated as an in-app route and gets
        // the project id, room id and current home id as extras.
        if (url.startsWith("http") || url.startsWith("https")) {
            Router.open(context, url);
        } else {
            RouteRequest routeRequest = new RouteRequest(context, url);
            routeRequest.putString("project_id", communityHome.getProjectId());
            routeRequest.putString("room_id", communityHome.getHouseId());
            routeRequest.putString("homeId", String.valueOf(familyService.getCurrentHomeId()));
            Router.route(routeRequest);
            // The listener is set after route() is called and is replaced on every call; a failed
            // route shows the not-open dialog.
            Router.setRouteEventListener(new RouteEventListener() {
                @Override
                public void onRouteFailed(int errorCode, RouteRequest request) {
                    showNotOpenDialog();
                }
            });
        }
    }

    public void openAnnouncementPage() {
        StatTracker.trackEvent("ty_XqcKNiw5GYOuxor2UiPp0OGtVrtK3vLB");
        PreferenceStore2 preferenceStore = new PreferenceStore2(context, "communityH5ConfigInfo");
        String url;
        String format;
        // The base is the cached H5 config value when it is non-empty, and the API host otherwise.
        // Either way the announcement path is appended and both slots are filled. For example,
        // project 12 and house 34 give /announcement/new?projectId=12&roomId=34, and a missing id
        // leaves its slot empty.
        String immediateUrl = preferenceStore.getStringValue("currentH5Config", "");
        if (TextUtils.isEmpty(immediateUrl)) {
            url = ApiHostProvider.getHost() + announcementPath;
            format = String.format(url, communityHome != null && !TextUtils.isEmpty(communityHome.getProjectId()) ? communityHome.getProjectId() : "",
                    communityHome != null && !TextUtils.isEmpty(communityHome.getHouseId()) ? communityHome.getHouseId() : "");
        } else {
            url = immediateUrl + announcementPath;
            format = String.format(url, communityHome != null && !TextUtils.isEmpty(communityHome.getProjectId()) ? communityHome.getProjectId() : "",
                    communityHome != null && !TextUtils.isEmpty(communityHome.getHouseId()) ? communityHome.getHouseId() : "");
        }
        Router.open(context, format);
    }

    public void openRecommendation(String projectId, RecommendBean recommendBean) {
        StatTracker.trackEvent("ty_ITOXt4f4BMfQ0iLfPzqx1UArX795qcSe");
        String url;
        String immediateUrl;
        PreferenceStore2 preferenceStore = new PreferenceStore2(context, "communityH5ConfigInfo");
        immediateUrl = preferenceStore.getStringValue("currentH5Config", "");
        // Content source 1 opens a built information-detail page, with the recommendation id
        // filling the first slot and the given project id the second. Any other source opens the
        // item's own content URL, with its title passed as the navigation title.
        if (recommendBean.getContentSource() == 1) {
            url = TextUtils.isEmpty(immediateUrl)
                    ? ApiHostProvider.getHost() + "/information/detail?id=%s&projectId=%s"
                    : immediateUrl + "/information/detail?id=%s&projectId=%s";
            String format = String.format(url, recommendBean.getRecommendationId(), projectId);
            Router.open(context, format);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("_ty_navTitle", recommendBean.getTitle());
            Router.openWithExtras(context, recommendBean.getContentUrl(), bundle);
        }
    }

    /**
     * Starts the activity with the context passed in, not with the presenter's own context.
     */
    public void openRecommendActivity(Context context, String projectId) {
        StatTracker.trackEvent("ty_ITOXt4f4BMfQ0iLfPzqx1UArX795qcSe");
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    private void showNotOpenDialog() {
        // Uses an empty title, and the confirm action does nothing, so the dialog only informs the
        // user.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ty_community_not_open_tip), new FamilyDialogUtils.ConfirmListener() {
            @Override
            public void onConfirmClick() {

            }
        });
    }

    /**
     * Registered with the URL interceptor service to take over public-monitor routes. It is
     * created only through registerUrlInterceptor, since its constructor is private.
     */
    class PublicMonitorInterceptor implements ICommunityUrlInterceptorCallback {
        private PublicMonitorInterceptor() {
        }

        @Override
        public boolean intercept(RouteRequest routeRequest) {
            // Returning true consumes the route and opens the monitor page with the loaded home's
            // project and house ids. A different target, or a missing monitor service, returns
            // false and leaves the route to normal handling.
            if (TextUtils.equals("community_service_public_monitor", routeRequest.target)) {
                AbsSmartPublicMonitorService absSmartPublicMonitorService = (AbsSmartPublicMonitorService)
                        AppContextProvider.findService(AbsSmartPublicMonitorService.class.getName());
                if (absSmartPublicMonitorService != null) {
                    absSmartPublicMonitorService.openMonitorPage((Activity) context, communityHome.getProjectId(), communityHome.getHouseId());
                    return true;
                }
            }
            return false;
        }
    }
}
