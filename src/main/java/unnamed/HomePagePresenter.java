/*
 * Presenter for a home page that turns model results and app-wide events into updates on a
 * HomeViewController and routes user actions to panels, dialogs and other pages. The constructor
 * registers this object on the SDK event bus and creates the view controller, the router and a
 * HomepageModel that shares this presenter's mHandler. It then looks up optional services and
 * attaches listeners to those it finds. Load calls show the loading state and ask the model to
 * load; handleMessage dispatches handler messages by their what code, and the 10214 load timeout
 * stays armed until a list update (9091), a load error (9093) or the no-family callback removes
 * it. onDestroy undoes each registration the constructor made, so it must be called once the page
 * is gone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.family.api.AbsFamilyBusinessService;
import com.tuya.smart.family.api.listener.OnFamilyCompleteListener;
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.api.HomepageServiceListener;
import com.tuya.smart.homepage.bean.ConfigBean;
import com.tuya.smart.homepage.device.list.api.IClientListPresenter;
import com.tuya.smart.homepage.model.HomepageModel;
import com.tuya.smart.homepage.model.IHomepageModel;
import com.tuya.smart.homepage.presenter.IRouterPresenter;
import com.tuya.smart.homepage.service.HomepageServiceImpl;
import com.tuya.smart.homepage.utils.DeviceDetailStat;
import com.tuya.smart.homepage.view.api.IHomeListView;
import com.tuya.smart.device.list.api.bean.ClientDpUiBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.HomeProperty;
import com.tuya.smart.homepage.view.bean.Style;
import com.tuya.smart.panel.custom.service.api.AbsCustomPanelService;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.personalcenter.bean.HelpCenterInfo;
import com.tuya.smart.device.list.api.bean.SceneRecommendUIBean;
import com.tuya.smart.scene.business.service.SceneRecommendService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sociallogin_api.ITuyaAmazonLogin;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.app.AppUiSdkConfig;
import com.tuyasmart.stencil.event.GroupDeviceJumpEvent;
import com.tuyasmart.stencil.event.MyDeviceUpdateEvent;
import com.tuyasmart.stencil.event.OpenDevControlPanelEvent;
import com.tuyasmart.stencil.event.PersonalInfoEvent;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Events arrive through the interfaces listed here because the constructor registers this object
 * on TuyaSdk's event bus; handler messages arrive through handleMessage.
 */
public class HomePagePresenter extends BasePresenter implements NetWorkStatusEvent, HomepageServiceListener, IClientListPresenter, GroupDeviceJumpEvent, MyDeviceUpdateEvent, OpenDevControlPanelEvent, PersonalInfoEvent {



    /**
     * Stays null until the help-center request started in the constructor succeeds; a failed
     * request leaves it null, so getHelpCenterInfos can return null.
     */
    private ArrayList<HelpCenterInfo> helpCenterList;

    private FamilyDialogUtils.ConfirmListener confirmListener = new FamilyDialogUtils.ConfirmListener() {
        @Override
        public void onConfirmClick() {

        }
    };


    /**
     * Registered with familyService in the constructor and unregistered in onDestroy; its
     * callbacks use activity, homeView and model, so it must not outlive them.
     */
    private OnFamilyChangeExObserver familyChangeObserver = new OnFamilyChangeExObserver2() {
        @Override
        public void a(boolean z) {
            // Drops any pending load timeout first, so the load-error toast and update button from
            // 10214 do not appear over the no-family page.
            mHandler.removeMessages(10214);
            AbsFamilyBusinessService service = ServiceManager.getInstance().findService(AbsFamilyBusinessService.class.getName());
            // The no-family page opens only when the family business service is found and its
            // noFamilyActivityInTop check returns true; otherwise nothing happens.
            if (service != null && service.noFamilyActivityInTop()) {
                if (AppUiSdkConfig.b()) {
                    ActivityStack.setRoot(activity.getLocalClassName());
                }
                routerPresenter.openNoFamily(z);
            }
        }

        @Override
        public void a(long l, String s, boolean b) {
            if (!b) {
                // The resource title gets a quoted %s appended and then filled in; for example, a
                // title "Removed from" and name Home A give the dialog title: Removed from "Home
                // A". Nothing is shown when b is true.
                String removedFromFamilyTips = activity.getResources().getString(R.string.ty_remove_out_family_title) + "\"%s\"";
                String formatRmeoveTip = String.format(removedFromFamilyTips, s);
                RouteRequest dialogRequest = new RouteRequest(activity, "home");
                Bundle paramBundle = new Bundle();
                paramBundle.putString("event_type", "show_dialog");
                paramBundle.putString("dialog_txt", activity.getResources().getString(R.string.ty_remove_out_family_subtitle));
                paramBundle.putString("confirm_button", activity.getResources().getString(R.string.got_it));
                paramBundle.putString("dialog_title", formatRmeoveTip);
                paramBundle.putString("dialog_id", "current_family_removed");
                dialogRequest.putExtras(paramBundle);

                Router.open(dialogRequest);
            }
        }

        @Override
        public void onFamilyListChanged(List<HomeBean> list, HomeBean homeBean) {
            // The toolbar and dashboard checks are separate, and the flag variable is reused, so
            // the toolbar always gets the first result and the dashboard the second.
            boolean useRecommendHome = HomeUiUtils.checkToolbar(activity, list, homeBean);
            homeView.updateToolbar(useRecommendHome);
            useRecommendHome = HomeUiUtils.checkDashboard(activity, homeBean);
            homeView.updateDashboard(useRecommendHome);
        }


        @Override
        public void b() {

        }

        @Override
        public void onFamilyNameChanged(String s) {
            homeView.updateFamilyName(s);
        }

        @Override
        public void onCurrentFamilyChanged(long homeId, String name) {
            // A notice for the home already loaded is ignored, so repeated notices do not clear
            // the list; a real switch clears cached UI, shows loading, switches the model and then
            // passes the new id to updateLoginFamily.
            if (homeId != model.getHomeId()) {
                homeView.clearUICache();
                homeView.loadStart();
                model.switchHome(homeId);

                updateLoginFamily(homeId);
            }
        }


    };

    private OnFamilyCompleteListener familyCompleteListener = new OnFamilyCompleteListener() {
        @Override
        public void onFamilyUpdated(long homeId, String name, double lat, double lon, String geoName, List<String> roomNameList) {
            homeView.onFamilyUpdated();
        }
    };

    /**
     * Leaving a family makes the model load whatever home is current afterwards.
     */
    private OnLeaveFamilyListener leaveFamilyListener = new OnLeaveFamilyListener() {
        @Override
        public void onLeaveFamily(long homeId) {
            handleLeaveFamily();
        }
    };

    /**
     * Passes the activity and home id to the Amazon login plugin; when no plugin is available this
     * does nothing.
     */
    private void updateLoginFamily(long homeId) {
        ITuyaAmazonLogin amazonLogin = SocialLoginPlugins.getAmazonLogin();

        if (amazonLogin != null) {
            amazonLogin.a(activity, homeId);
        }
    }

    /**
     * Counts item clicks that the model could not resolve to a device or group; onHomeItemClick
     * uses it modulo 3.
     */
    private int clickCount = 0;


    /**
     * Shared with the model and with handlePermissionResult; the location request it makes in the
     * 9092 case uses request code 222.
     */
    private CheckPermissionUtils permissionUtils;

    /**
     * ui
     */
    private HomeViewController homeView;

    /**
     * 数据
     */
    protected IHomepageModel model;

    /**
     * A single instance that updateDeviceList refills with style and admin flag before each
     * hand-off to the view.
     */
    private HomeProperty homeProperty;

    /**
     * 用来跳转panel
     */

    private AbsPanelCallerService panelCallerService;
    private AbsCustomPanelService customPanelService;

    private AbsHouseCertificationService houseCertificationService;

    private PersonalService personalService;

    private AbsFamilyService familyService;
    /**
     * Opens the other pages (no-family, room and family management, add device, device panels) for
     * this presenter.
     */
    private IRouterPresenter routerPresenter;

    /**
     * The cast means the service registered under AbsHomepageService must be a
     * HomepageServiceImpl.
     */
    private HomepageServiceImpl homepageService;

    private AbsFamilyBusinessService familyBusinessService;

    private Activity activity;
    private Fragment fragment;


    /**
     * Every service lookup below can yield null, and each later use is guarded by its own null
     * check; the view controller and the model are created unconditionally.
     */
    public HomePagePresenter(Fragment fragment, IHomeListView view) {
        super(fragment.getContext());
        TuyaSdk.getEventBus().register(this);
        activity = fragment.getActivity();
        this.fragment = fragment;
        homeProperty = new HomeProperty();
        homeView = new HomeViewController();
        homeView.bind(0, view, null);

        routerPresenter = new RouterPresenter(activity);

        permissionUtils = new CheckPermissionUtils(activity);
        // The model receives mHandler, the same handler whose messages handleMessage processes,
        // together with the shared permission helper.
        model = new HomepageModel(fragment.getContext(), activity, mHandler, permissionUtils);
        panelCallerService = ServiceManager.getInstance().findService(AbsPanelCallerService.class.getName());
        customPanelService = ServiceManager.getInstance().findService(AbsCustomPanelService.class.getName());

        // Fetched through AppContextProvider rather than ServiceManager, and initialised with the
        // activity only when present.
        houseCertificationService = (AbsHouseCertificationService) AppContextProvider.getService(AbsHouseCertificationService.class.getName());
        if (houseCertificationService != null) {
            houseCertificationService.init(activity);
        }

        personalService = ServiceManager.getInstance().findService(PersonalService.class.getName());
        if (personalService != null) {
            // The request is asynchronous, so the list becomes available some time after
            // construction; callers must cope with null until then.
            personalService.getHelpCenterList(new Business.ResultListener<ArrayList<HelpCenterInfo>>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<HelpCenterInfo> result, String apiName) {
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<HelpCenterInfo> helpCenterInfos, String apiName) {
                    helpCenterList = helpCenterInfos;
                }
            });
        }

        familyService = ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        if (familyService != null) {
            familyService.registerFamilyChangeObserver(familyChangeObserver);
            // Pushes the current home to the login plugin right away, so it is in step before any
            // home-change notice arrives.
            updateLoginFamily(familyService.getCurrentHomeId());

        }

        homepageService = (HomepageServiceImpl) ServiceManager.getInstance().findService(AbsHomepageService.class.getName());
        if (homepageService != null) {
            // Makes this presenter the listener; notifyHomepage then reloads the page.
            homepageService.setHomepageServiceListener(this);
        }

        familyBusinessService = ServiceManager.getInstance().findService(AbsFamilyBusinessService.class.getName());
        if (familyBusinessService != null) {
            familyBusinessService.registerFamilyCompleteListener(familyCompleteListener);
            familyBusinessService.registerLeaveFamilyListener(leaveFamilyListener);
        }

        boolean changed = LanguageUtils.isAppLanguageChanged(activity);
                 L.d("HomePagePresenter", "app language changed : " + changed);
        if (changed) {
            StatUtils.event("4f472f9159e7fb624bc1dc388fe0951f");
        }

        // A first-click handler from the custom panel service, when there is one, is handed to the
        // panel caller service.
        if (customPanelService != null) {
            FirstClickDeal runnable = customPanelService.getFirstClickDeal();
            if (runnable != null) {
                panelCallerService.insertFirstClickDeal(true, runnable);
            }
        }

    }

    /**
     * Reports false when there is no model.
     */
    public boolean isAdmin() {
        return model != null ? model.isAdmin() : false;
    }

    /**
     * Unlike startFullReload, this does not clear update times, load from the cloud or arm the
     * 15-second timeout.
     */
    @Override
    public void reload() {
        homeView.loadStart();
        model.loadHome();

    }

    @Override
    public void updateFromCache() {
        model.showKeptHome();

    }

    /**
     * The network tip always follows the event; the model is told only when the network comes
     * back.
     */
    @Override
    public void onEvent(NetWorkStatusEventModel event) {
        updateNetworkState(event.isAvailable());
        if (event.isAvailable()) {
            model.onNetworkAvailable();
        }
    }

    /**
     * The group id is posted as a 10212 message delayed by 1000 ms; handleMessage then opens the
     * group panel through goGroupPanel.
     */
    @Override
    public void onEvent(GroupJumpEventModel event) {
        Message message = Message.obtain();
        message.obj = event.getGroupId();
        message.what = 10212;
        mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Runs the same steps as reload: loading state, then model.loadHome.
     */
    @Override
    public void b() {
        homeView.loadStart();
        model.loadHome();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this exact pair of request and result codes clears local data; any other result is
        // ignored.
        if (requestCode == 12340 && resultCode == -2) {
            LocalDataCleaner.clean();
        }
    }


    public void checkNetwork() {
        updateNetworkState(NetworkUtil.isNetworkAvailable(activity));
    }

    public void cancelPanelCall() {
        if (panelCallerService != null) {
            panelCallerService.cancel();
        }
    }

    /**
     * stringResId is used only when showing the tip; the hide branch ignores it.
     */
    private void updateNetworkTip(boolean isNetworkAvailable, int stringResId) {
        if (isNetworkAvailable) {
            homeView.hideNetWorkTipView();
        } else {
            homeView.showNetWorkTipView(stringResId);
        }
    }

    private void updateNetworkState(boolean isNetworkAvailable) {
        if (isNetworkAvailable) {
            // The -1 is never read, because the available path only hides the tip.
            updateNetworkTip(true, -1);
        } else {
            updateNetworkTip(false, com.tuyasmart.stencil.R.string.ty_no_net_info);
        }

    }

    /**
     * Code 222 matches the location request made in the 9092 case; an empty grantResults array, as
     * when the request is interrupted, is ignored.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 222 && grantResults.length > 0) {
            if (permissionUtils.isAllGranted(permissions, grantResults)) {
                model.startDiscovery(model.getHomeBean(), true);
            } else {
                ToastUtil.showToast(activity, R.string.ty_ble_permission_tip);
                // Remembers the denial; the 9092 case checks this flag, so the permission is not
                // requested again.
                RedDotStore.putBoolean("HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true);
            }
        }


    }

    /**
     * Marks the load finished and removes the pending 10214 timeout, so a list that arrives in
     * time never shows the load-error toast; msg.obj must carry a Long.
     */
    private void updateDeviceList(Message msg) {
        homeView.loadFinish();
        homeView.showUpdateBt(false);
        mHandler.removeMessages(10214);

        L.e("HomePagePresenter", "updateDeviceList " + model.getItemList().size());
        homeProperty.setStyle(model.getStyle());
        homeProperty.setAdmin(model.isAdmin());
        homeView.updateData(homeProperty, model.getRoomList(), model.getItemList());
        if (familyService != null) {
            homeView.updateFamilyName(familyService.getCurrentHomeName());
        }

        long deviceId = (Long) msg.obj;
        long result = model.nextUpdateTime(deviceId);
        // A result of -1 means no follow-up refresh; any other value is sent back as a new 9091
        // after 1.5 seconds, so this method can re-run itself as long as model.nextUpdateTime keeps returning a
        // value other than -1.
        if (result != -1) {
            Message sendMessage = MessageFactory.getMessage(9091, Long.valueOf(result));
            mHandler.sendMessageDelayed(sendMessage, 1500);
        }

        // The camera preview is re-evaluated after every list update, using the values the 9097
        // case stored.
        updateIpcPreview(model.getItemList());
    }

    /**
     * Reads the switch and threshold stored by the 9097 case; a switch that is off or a threshold
     * of 0 hides the preview. With threshold 2 and items own sp, shared sp, own sp, the count
     * reaches 2 on the third item and the preview is shown.
     */
    private void updateIpcPreview(List<HomeItemUIBean> data) {
        boolean ipcSwitch = StorageHelper.getBooleanValue("ipc_switch");
        int ipcThreshold = StorageHelper.getIntValue("ipc_threshold", 0);
        if (!ipcSwitch || ipcThreshold == 0) {
            homeView.setIpcPreviewVisible(false);
            return;
        }

        // count own cameras until the threshold is reached
        int cameraCount = 0;
        if (data != null) {
            for (HomeItemUIBean item : data) {
                // Shared devices never count, and a null category is skipped before the
                // comparison.
                if (item.getCategory() != null && !item.isShared() && TextUtils.equals(item.getCategory(), "sp")) {
                    cameraCount++;
                    if (cameraCount >= ipcThreshold) {
                        break;
                    }
                }
            }
        }

        if (cameraCount >= ipcThreshold) {
            homeView.setIpcPreviewVisible(true);
        } else {
            homeView.setIpcPreviewVisible(false);
        }


    }


    /**
     * Each code listed here returns true; every other code goes to the base class.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 9097: {
                // A 9097 message whose obj is not a ConfigBean stores nothing but is still
                // reported handled.
                if (msg.obj instanceof ConfigBean) {
                    ConfigBean bean = (ConfigBean) msg.obj;
                    StorageHelper.setBooleanValue("ipc_switch", bean.isIpcSwitch());
                    StorageHelper.setIntValue("ipc_threshold", bean.getIpcThreshold());
                    StorageHelper.setStringValue("auth_guide_category", bean.getAuthGuideCategory());
                    StorageHelper.setStringValue("auth_guide_url", bean.getAuthGuideUrl());
                    if (customPanelService != null) {
                        customPanelService.onConfigUpdated();
                    }
                }
            }
            return true;

            case 9098: {
                homeView.startDeviceDiscovery();
            }
            return true;

            case 9092: {
                // The location request is skipped for good once handlePermissionResult has
                // recorded a denial.
                if (!RedDotStore.getBoolean("HAS_CHOOSE_PROHIBIT_BLE_LOCATE")) {
                    permissionUtils.requestPermission(fragment, "android.permission.ACCESS_FINE_LOCATION", 222);
                }
            }
            return true;

            case 9091: {

                updateDeviceList(msg);
            }
            return true;
            case 10212: {
                // Carries the group id posted by the GroupJumpEventModel handler one second
                // earlier.
                long groupId = (Long) msg.obj;
                goGroupPanel(groupId);
            }
            return true;

            case 9093: {
                homeView.loadFinish();
                // A load error also ends the loading state and cancels the timeout, so only one
                // failure message is shown.
                mHandler.removeMessages(10214);

                Result result = (Result) msg.obj;
                // A null result shows no toast, and neither does error code 11100123; the
                // empty-state error view appears only when there is no list to keep showing.
                if (result != null && (!"11100123".equals(result.getErrorCode()))) {
                    homeView.showToast(result.getError());
                }

                if (model.getItemList() == null || model.getItemList().isEmpty()) {
                    homeView.updateNoneDataByError();
                }
            }
            return true;

            // Fires 15 seconds after startLoadTimeout unless updateDeviceList, the 9093 case or
            // the no-family callback removed it first; it offers the update button for a manual
            // retry.
            case 10214: {
                homeView.showToast(R.string.load_error);
                homeView.loadFinish();
                homeView.showUpdateBt(true);

            }
            return true;

            case 9094: {
                // msg.obj must be a Boolean here and in 9095.
                homeView.updateToolbar((Boolean) msg.obj);
            }
            return true;

            case 9095: {
                homeView.updateDashboard((Boolean) msg.obj);
            }
            return true;

        }
        return super.handleMessage(msg);
    }

    private void goGroupPanel(long groupId) {
        // The group may be gone by the time the delayed message arrives; a null bean opens
        // nothing.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean != null) {
            openPanel(groupBean);
        }
    }

    public void handleLeaveFamily() {
        model.loadCurrentHome();
    }

    /**
     * Clears the model's update times before loading from the cloud, then arms the 15-second
     * timeout.
     */
    public void startFullReload() {
        homeView.loadStart();
        model.clearUpdateTimes();
        model.loadHomeFromCloud();
        startLoadTimeout();

    }

    /**
     * Does not call loadStart, so the view shows no loading state, though the timeout is still
     * armed.
     */
    public void refreshDataOnNetwork() {
        model.loadHome();
        startLoadTimeout();
    }

    private void startLoadTimeout() {
        // Removing first leaves at most one timeout pending, and each call restarts the 15-second
        // count.
        mHandler.removeMessages(10214);
        mHandler.sendEmptyMessageDelayed(10214, 15 * 1000);
    }

    public void onHomeItemClick(HomeItemUIBean item) {
        // Items the model resolves to a device or group open a panel; for the rest, clickCount
        // goes 0, 1, 2, 3 and only 0 and 3 pass the modulo test, so the first, fourth, seventh and
        // later unresolved clicks show the kept home.
        Object bean = model.getDeviceOrGroup(item);
        if (bean != null) {
            openPanel(bean);
            StatUtils.event("4f3nbUVR1c9H3ofCcpRen");
        } else if (clickCount++ % 3 == 0) {
            model.showKeptHome();
        }
    }

    /**
     * Groups open with the admin flag; devices open with an extra bundle or null; any other type
     * of bean is ignored.
     */
    private void openPanel(Object bean) {
        if (bean != null && panelCallerService != null) {
            if (bean instanceof GroupBean) {
                panelCallerService.goPanel(activity, (GroupBean) bean, model.isAdmin());
            } else if (bean instanceof DeviceBean) {
                DeviceBean deviceBean = (DeviceBean) bean;
                Bundle bundle = null;
                // Both the product bean and its category field are checked before getCategory is
                // called, so the comparisons below never see null.
                if (null != deviceBean.getProductBean() && !TextUtils.isEmpty(deviceBean.getProductBean().category)) {
                    String category = deviceBean.getProductBean().getCategory();
                    if (category.equals("znmj") || category.equals("sp")) {
                        bundle = new Bundle();
                        HomeBean homeBean = getCurrentHome();
                        // Without a current home the bundle is still passed, empty rather than
                        // null.
                        if (homeBean != null) {
                            bundle.putString("projectId", homeBean.getProjectId());
                            bundle.putString("roomId", homeBean.getSpaceTreeId());
                        }
                    }
                }
                panelCallerService.goPanel(activity, deviceBean, bundle);
            }
        }

    }


    @Override
    public void c() {

    }

    /**
     * Data-point clicks go to ClientDpClickHandler together with the current admin flag.
     */
    public void onClientDpClick(ClientDpUiBean item) {
        ClientDpClickHandler.handle(item, model.isAdmin());
    }

    public void onClientDpListClick(List<ClientDpUiBean> items) {
        ClientDpClickHandler.handle(items, model.isAdmin());
    }

    public void onHomeItemEdit(HomeItemUIBean item) {
        // The edit action uses the same handler as a single data-point click and also records a
        // stat event.
        ClientDpClickHandler.handle(item, model.isAdmin());
        StatUtils.event("edffd7f343789da1ff93a0e4277aacd8");
    }

    public void onHomeItemSubToggle(HomeItemUIBean item) {
        // Asks the model to flip the item's show-all flag, using the item's current value
        // inverted.
        model.setShowAllSubItems(null, item, !item.isShowAllSubItems());
        StatUtils.event("6dfa046915ea3795c8b7c349e0ed380d");
    }

    @Override
    public void onEventMainThread(OpenPanelEventModel event) {
        if (panelCallerService != null) {
            // Opens the panel for the event's device id through the panel caller's check-and-tip
            // path; nothing happens without the service.
            panelCallerService.goPanelWithCheckAndTip(activity, event.getDevId(), event.getExtra());
        }
    }

    @Override
    public void onEvent(UserInfoUpdateEvent event) {
        homeView.updateHeadPic();
    }

    @Override
    public void onDestroy() {
        // Releases in turn the panel caller, the model, the family observer, the home page service
        // and the family listeners registered in the constructor, then leaves the event bus.
        super.onDestroy();
        if (panelCallerService != null) {
            panelCallerService.onDestroy();
        }
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
        if (familyService != null) {
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
        }

        if (homepageService != null) {
            homepageService.onDestroy();
        }

        if (familyBusinessService != null) {
            familyBusinessService.unregisterFamilyCompleteListener(familyCompleteListener);
            familyBusinessService.unregisterLeaveFamilyListener(leaveFamilyListener);
        }
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(DeviceUpdateEventModel event) {
        // Any device update event redraws from the model's kept home data rather than loading
        // again.
        model.showKeptHome();
    }

    /**
     * room permission
     */
    public void showRoomPermissionDialog() {
        // Admins go straight to room management; other users get a permission dialog in which both
        // buttons return true.
        StatUtils.event("2ec6bf7d398f63b1bab56d5746bf1549");
        if (model.isAdmin()) {
            routerPresenter.openRoomManage();
        } else {
            FamilyDialogUtils.showConfirmAndCancelDialog(activity, activity.getString(R.string.ty_room_none_permission_title)
                    , activity.getString(R.string.ty_contact_manager)
                    , activity.getString(R.string.cancel_tip)
                    , ""
                    , true
                    , new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object value) {
                            if (confirmListener != null) {
                                confirmListener.onConfirmClick();
                            }
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object value) {
                            return true;
                        }
                    }
            );


        }

    }

    public void onAddDeviceClick() {
        // Falls back to home id 0 when there is no family service.
        long homeId = familyService != null ? familyService.getCurrentHomeId() : 0;

        if (model.isAdmin()) {
            // The device count comes from FamilyManager's current home, then is compared with
            // getDeviceLimit; with a limit of 100, a home with 100 devices gets the over-limit
            // dialog instead of the add-device page.
            List<DeviceBean> localDeviceList = TuyaHomeSdk.getDataInstance().getHomeDeviceList(FamilyManager.getInstance().getCurrentHomeId());
            if (localDeviceList != null && localDeviceList.size() >= getDeviceLimit()) {
                FamilyDialogUtils.showConfirmDialog(activity, "", activity.getString(R.string.ty_home_device_over_limit), activity.getString(R.string.got_it), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });

            } else {
                routerPresenter.openAddDevice(activity, homeId);
            }


        } else {
            FamilyDialogUtils.showConfirmAndCancelDialog(activity, activity.getString(R.string.ty_room_none_permission_title), activity.getString(R.string.ty_contact_manager), activity.getString(R.string.cancel_tip), ""
                    , true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object value) {
                            if (confirmListener != null) {
                                confirmListener.onConfirmClick();
                            }
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object value) {
                            return true;
                        }
                    }
            );

        }

    }

    public void onAddRoomClick() {
        routerPresenter.openAddRoom();
    }

    public void onManageHomeClick() {
        routerPresenter.openFamilyManage();
    }

    public void onMemberClick() {
        StatUtils.event("3e9c21353d80a01330171d2c63fc1492");
        // A role above 0 opens the device page with an empty device id; 0, a negative role or the
        // -999 fallback shows the no-permission dialog.
        if (getMemberCount() > 0) {
            routerPresenter.openPanel(model.getHomeId(), "");
        } else {
            FamilyDialogUtils.showConfirmAndCancelDialog(activity, activity.getString(R.string.ty_member_not_operate)
                    , activity.getString(R.string.ty_contact_manager)
                    , activity.getString(R.string.cancel_tip)
                    , ""
                    , true
                    , new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object value) {
                            if (confirmListener != null) {
                                confirmListener.onConfirmClick();
                            }
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object value) {
                            return true;
                        }
                    }
            );
        }
    }

    public void onTipClick() {
        StatUtils.event("3e001bec6c2c38a5f65d04a164af63d9");
        model.openHelpCenter();
    }

    public void openRoute(Context context, String url) {
        // A null or empty url is ignored.
        if (!TextUtils.isEmpty(url)) {
            Router.open(context, url);
        }
    }


    public ArrayList<HelpCenterInfo> getHelpCenterInfos() {
        return helpCenterList;
    }

    public Style getHomeStyle() {
        return model.getStyle();
    }

    public int getMemberCount() {
        // Returns the model's role value, with -999 when there is no model, so callers testing for
        // a value above 0 treat a missing model as no permission.
        return model != null ? model.getRole() : -999;
    }

    public void openHomeDetail() {
        long homeId = familyService != null ? familyService.getCurrentHomeId() : 0;
        routerPresenter.openFamilyDetail(homeId);

    }

    public void onDeviceItemClick(HomeItemUIBean device) {
        int memberCount = getMemberCount();
        // Users whose role is 0 or below get the dialog and return before any stat is recorded.
        if (memberCount <= 0) {
            FamilyDialogUtils.showConfirmAndCancelDialog(activity,
                    activity.getResources().getString(R.string.ty_member_not_operate),
                    activity.getResources().getString(R.string.ty_contact_manager),
                    new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
            return;
        }

        DeviceDetailStat.record();
        // The stat is recorded before this check, so a null device is counted but opens nothing.
        if (device == null) return;
        routerPresenter.openPanel(model.getHomeId(), device.getId());
    }

    public void resetModel() {
        this.model.resetHome();
    }

    public long getDeviceLimit() {
        return model.getDeviceLimit();
    }

    private HomeBean getCurrentHome() {
        if (familyService != null) {
            // Creates a new home instance on each call; returns null when there is no family
            // service.
            return TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
        }
        return null;
    }

    /** The home page service's notice: the page loads its home again. */
    @Override
    public void notifyHomepage() {
        reload();
    }

    // The device list cards' calls (IClientListPresenter), handed to this page's own handlers.
    @Override
    public void onSwitchClick(HomeItemUIBean item) {
        onHomeItemEdit(item);
    }

    @Override
    public void onDeviceClick(HomeItemUIBean item) {
        onDeviceItemClick(item);
    }

    @Override
    public int getHomeRole() {
        // Same value as getMemberCount, including -999 when there is no model.
        return getMemberCount();
    }

    @Override
    public void onDpClick(HomeItemUIBean item, ClientDpUiBean dpUiBean) {
        onClientDpClick(dpUiBean);
    }

    @Override
    public void onDpsClick(HomeItemUIBean item, List<ClientDpUiBean> dpUiBeans) {
        onClientDpListClick(dpUiBeans);
    }

    @Override
    public void onItemClick(HomeItemUIBean item) {
        onHomeItemClick(item);
    }

    @Override
    public void onShowAllSubItemsClick(HomeItemUIBean item) {
        onHomeItemSubToggle(item);
    }

    @Override
    public void openDeviceManagement() {
        // Opens the same device page as onMemberClick does, without the role check.
        routerPresenter.openPanel(model.getHomeId(), "");
    }

    @Override
    public void onSceneClick(HomeItemUIBean item) {
        SceneRecommendUIBean scene = item.getSceneRecommendUIBean();
        SceneRecommendService sceneService = ServiceManager.getInstance().findService(SceneRecommendService.class.getName());
        // Does nothing when the item carries no scene bean or the scene service is missing.
        if (scene != null && sceneService != null) {
            sceneService.showRecommendScene(activity, scene.getSceneId());
        }
    }
}
