/*
 * Presenter for a home device list screen that turns view clicks into permission checks,
 * statistics events and route calls, and drives loading and timed refresh of home data. Loads are
 * requested by dispatching "home_data" bundles through the common logic service, and the results
 * come back through observers that observeData registers. A 15-second handler message reports a
 * failed load unless handleLoadFailure, loadDataAsync or onNoFamily removes it first. Refreshes
 * pass through UpdateScheduler into TIME_CHANGED messages, then to HomeDataLoader on an executor,
 * which posts the list update back to the handler and schedules the next timestamp. observeData
 * must run before b(), because it creates limitChecker.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.device.ui.R;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import com.tuya.smart.homepage.bean.HomeDataWrapper;
import com.tuya.smart.homepage.device.list.api.IClientListPresenter;
import com.tuya.smart.homepage.device.list.api.IDeviceRouter;
import com.tuya.smart.homepage.device.list.api.IRoomIdHolder;
import com.tuya.smart.homepage.device.list.model.IUIDataHub;
import com.tuya.smart.homepage.device.list.usecase.ITuyaDeviceListBizManager;
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase;
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaFamilyUseCase;
import com.tuya.smart.device.list.api.bean.ClientDpUiBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.SceneRecommendUIBean;
import com.tuya.smart.scene.business.service.SceneRecommendService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.event.MyDeviceUpdateEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both event interfaces so the SDK event bus can deliver network and device-update
 * events; the constructor registers it and onDestroy unregisters it.
 */
@SuppressLint("TuyaCheckDestroy")
public class DeviceListPresenter extends BasePresenter implements IClientListPresenter, MyDeviceUpdateEvent, NetWorkStatusEvent {

    private static final String LOG_TAG = "DeviceListPresenter";
    // handler message: a scheduled update time has been reached
    private static final int TIME_CHANGED = 9091;
    // handler message: loading the home data timed out
    private static final int HomeDataLoadFailMsg = 10214;
    // error code that is not reported to the view
    private static final int ERROR = 9093;

    /**
     * Used for string resources, for routing and for isFinishing checks before any navigation.
     */
    private Activity activity;
    private final DeviceListView view;
    /**
     * Both use cases and dataHub come from the shared manager holder, so the item and room lists
     * read later are the ones that deviceUseCase owns.
     */
    private ITuyaDeviceListUseCase deviceUseCase;
    private ITuyaFamilyUseCase familyUseCase;
    private IUIDataHub dataHub;
    private AbsFamilyService familyService;
    private IDeviceRouter deviceRouter;
    /**
     * Holds pending refresh timestamps; 1500 is the same step that scheduleNextRefresh uses as its
     * fixed delay.
     */
    private final UpdateScheduler updateTimer;
    /**
     * Set from outside and may stay null; the routing calls check for null before reading a room
     * from it.
     */
    private IRoomIdHolder roomIdHolder;

    private SceneRecommendService sceneService;
    /**
     * Stays null until observeData creates it, and b() reads its limit.
     */
    private com.tuya.smart.homepage.simple.DeviceLimitChecker limitChecker;

    /**
     * Registers on the event bus first, so network and device events reach this instance from the
     * moment it is built until onDestroy.
     */
    public DeviceListPresenter(Activity activity, DeviceListView view) {
        super(activity);
        TuyaSdk.getEventBus().register(this);
        this.activity = activity;
        this.view = view;

        ITuyaDeviceListBizManager factory = com.tuya.smart.homepage.device.list.client.api.a.DeviceListBizManagerHolder.getInstance();
        deviceUseCase = factory.getDeviceListUseCase();
        familyUseCase = factory.getFamilyUseCase();
        dataHub = deviceUseCase.getDataHub();
        deviceRouter = new DeviceRouter();
        updateTimer = new UpdateScheduler(this, 1500);

        // May be null if no such service is registered; b() and requestWarnData skip their work in
        // that case.
        familyService = (AbsFamilyService) com.tuya.smart.api.MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
    }

    @Override
    public void updateFromCache() {
        // Only dispatches an "update_cache" event; any refreshed data returns through the
        // "home_data" and "home_refresh" observers.
        requestCacheUpdate();
    }

    @Override
    public void c() {
    }

    @Override
    public void reload() {
        view.loadStart();
        startLoadWithCache();
    }

    @Override
    public void b() {
        if (!familyUseCase.isAdmin()) {
            if (view != null) {
                view.showConfirmDialog(activity.getString(R.string.ty_room_none_permission_title),
                        activity.getString(R.string.ty_contact_manager),
                        activity.getString(R.string.cancel_tip), "", true, "");
            }
            return;
        }
        if (familyService != null && familyService.getCurrentHomeBean() != null) {
            final long familyId = familyUseCase.getHomeId();
            List<DeviceBean> deviceList = familyService.getCurrentHomeBean().getDeviceList();
            if (deviceList != null && deviceList.size() >= limitChecker.getLimit()) {
                if (view != null) {
                    //状态判定
                    view.showConfirmDialog("", activity.getString(R.string.ty_home_device_over_limit),
                            activity.getString(R.string.got_it), "", false, "");
                }
            } else {
                deviceRouter.addDeviceToHome(activity, familyId);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HomeDataLoadFailMsg:
                view.showToast(R.string.load_error);
                view.loadFinish();
                view.showUpdateBt(true);
                break;
            case TIME_CHANGED:
                Object obj = msg.obj;
                if (obj instanceof Long) {
                    loadDataAsync((Long) obj);
                }
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    @Override
    public void onSwitchClick(HomeItemUIBean item) {
        com.tuya.smart.homepage.event.DeviceCardClick.onSwitchClick(item, familyUseCase.isAdmin());
        com.tuya.smart.homepage.utils.HomeStatUtils.event("edffd7f343789da1ff93a0e4277aacd8");
    }

    @Override
    public void onDeviceClick(HomeItemUIBean item) {
        if (getHomeRole() <= 0) {
            if (view != null) {
                view.showConfirmDialog(activity.getResources().getString(R.string.ty_member_not_operate),
                        activity.getResources().getString(R.string.ty_contact_manager),
                        activity.getResources().getString(R.string.ty_confirm), "", true, "");
            }
            return;
        }

        com.tuya.smart.homepage.utils.DeviceDetailStat.record();

        // DeviceDetailStat.record() still runs for a null item; only routing is skipped.
        if (item == null) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            deviceRouter.openDevice(activity, familyUseCase.getHomeId(), item.getId(), getRoomIdHolder() == null ? null : getRoomIdHolder().b(), view.getRouteExtra());
        }
    }

    @Override
    public int getHomeRole() {
        if (familyUseCase != null) {
            return familyUseCase.getRole();
        }
        // -999 falls in the getHomeRole() <= 0 branches of the callers, so a missing familyUseCase blocks
        // the operation and shows the dialog.
        return -999;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every pending message stops a queued timeout toast or TIME_CHANGED refresh from
        // reaching the view after destroy.
        mHandler.removeCallbacksAndMessages(null);
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {
        view.onNetworkStatusChange(netWorkStatusEventModel.isAvailable());
        if (netWorkStatusEventModel.isAvailable()) {
            requestWarnData();
        } else {
            requestCacheUpdate();
        }
    }

    @Override
    public void onEventMainThread(DeviceUpdateEventModel status) {
        requestCacheUpdate();
    }

    @Override
    public void onDpClick(HomeItemUIBean item, ClientDpUiBean dpUiBean) {
        com.tuya.smart.homepage.event.DeviceCardClick.onDpClick(item, dpUiBean, familyUseCase.isAdmin());
    }

    @Override
    public void onDpsClick(HomeItemUIBean item, List<ClientDpUiBean> dpUiBeans) {
        com.tuya.smart.homepage.event.DeviceCardClick.onDpsClick(item, dpUiBeans, familyUseCase.isAdmin());
    }

    @Override
    public void onItemClick(HomeItemUIBean item) {
        TrackManager.getInstance().recordAction(item.getId(), "open_rnpage", "");
        com.tuya.smart.homepage.utils.HomeStatUtils.onEvent("ty_sxxq7bs57gesyk7d5r9npvoga8jfs6if", buildTrackParams(item));
        com.tuya.smart.homepage.utils.HomeStatUtils.event("4f3nbUVR1c9H3ofCcpRen");
        Bundle data = new Bundle();
        data.putString("id", item.getId());
        dispatchEvent("home_device_click", data);
    }

    @Override
    public void onShowAllSubItemsClick(HomeItemUIBean item) {
        updateShownItems(null, item, !item.isShowAllSubItems());
        com.tuya.smart.homepage.utils.HomeStatUtils.event("6dfa046915ea3795c8b7c349e0ed380d");
        TrackManager.getInstance().recordAction(item.getId(), "showQuickDp", "");
    }

    @Override
    public void openDeviceManagement() {
        if (activity != null && !activity.isFinishing()) {
            deviceRouter.manageDevices(activity, familyUseCase.getHomeId());
        }
    }

    /**
     * Uses the same admin gate and dialog as b(); also reached from the "home_go_to_add_scene"
     * observer.
     */
    public void onAddSceneClick() {
        if (!familyUseCase.isAdmin()) {
            if (view != null) {
                view.showConfirmDialog(activity.getString(R.string.ty_room_none_permission_title),
                        activity.getString(R.string.ty_contact_manager),
                        activity.getString(R.string.cancel_tip), "", true, "");
            }
            return;
        }
        Router.open(Router.build(activity, "ty_add_scene"));
    }

    @Override
    public void onSceneClick(HomeItemUIBean item) {
        String itemStr = "onDeviceSceneClick:" + item.getSceneRecommendUIBean();
        SceneRecommendUIBean recommendUIBean = item.getSceneRecommendUIBean();
        if (recommendUIBean != null) {
            if (sceneService == null) {
                sceneService = (SceneRecommendService) com.tuya.smart.api.MicroContext.getServiceManager()
                        .getService(SceneRecommendService.class.getName());
            }
            if (sceneService != null) {
                sceneService.showRecommendScene(activity, recommendUIBean.getSceneId());
            }
            TrackManager.getInstance().recordSceneClick(item);
        }
    }

    /**
     * The two statistics events are sent before the role check, so blocked attempts are counted
     * too. The page is opened with an empty item id instead of a device id.
     */
    public void onOperateClick() {
        com.tuya.smart.homepage.utils.HomeStatUtils.event("3e9c21353d80a01330171d2c63fc1492");
        com.tuya.smart.homepage.utils.HomeStatUtils.event("ty_tqs9irl4z2bcgd8rrvx3xplwazvyazs7");

        if (getHomeRole() <= 0) {
            if (view != null) {
                view.showConfirmDialog(activity.getString(R.string.ty_member_not_operate),
                        activity.getString(R.string.ty_contact_manager),
                        activity.getString(R.string.cancel_tip), "", true, "");
            }
            return;
        }

        if (activity != null && !activity.isFinishing()) {
            deviceRouter.openDevice(activity, familyUseCase.getHomeId(), "", getRoomIdHolder() == null ? null : getRoomIdHolder().b(), view.getRouteExtra());
        }
    }

    /**
     * Unlike b(), this path checks only the admin flag and the activity state, with no device
     * limit and no home id.
     */
    public void onAddDeviceClick() {
        com.tuya.smart.homepage.utils.HomeStatUtils.event("2ec6bf7d398f63b1bab56d5746bf1549");
        com.tuya.smart.homepage.utils.HomeStatUtils.event("ty_6gxs0bhzurz55wm6jp7si74ecu16plol");
        //状态判定
        if (!familyUseCase.isAdmin()) {
            if (view != null) {
                view.showConfirmDialog(activity.getString(R.string.ty_room_none_permission_title),
                        activity.getString(R.string.ty_contact_manager),
                        activity.getString(R.string.cancel_tip), "", true, "");
            }
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            deviceRouter.addDevice(activity);
        }
    }

    /**
     * Requests fresh data without cache and does not arm the failure timeout.
     */
    public void reloadHomeData()
    {
        requestHomeData(false);
    }

    /**
     * Arms the timeout after dispatching, so a missing response shows the load-error toast after
     * 15000 ms.
     */
    public void startLoadWithCache() {
        requestHomeData(true);
        startLoadTimeout();
    }

    /**
     * Sets the cache's home id before pushing the home bean, so show-all state is kept per home.
     * When updateHomeData returns false, the failure path runs with the ERROR code: the view is
     * not told of an error, but loading ends and an empty list shows the empty view.
     */
    public void requestWarnData() {
        if (familyService != null) {
            HomeBean homeBean = familyService.getCurrentHomeBean();
            if (homeBean != null) {
                String itemStr = "requestWarnData of " + homeBean.getName();
                com.tuya.smart.homepage.model.manager.ShowAllSubItemsCache.getInstance().setHomeId(homeBean.getHomeId());
                boolean dispatch = dataHub.updateHomeData(homeBean, new Runnable() {
                    @Override
                    public void run() {
                        // completion callback, nothing to do
                    }
                });
                if (!dispatch) {
                    handleLoadFailure(String.valueOf(ERROR), "11100123");
                }
            }
        }
    }

    public void requestCacheUpdate() {
        Bundle data = new Bundle();
        data.putString("action", "update_cache");
        dispatchEvent("home_data", data);
    }

    public void setRoomIdHolder(IRoomIdHolder roomIdHolder) {
        this.roomIdHolder = roomIdHolder;
    }

    public IRoomIdHolder getRoomIdHolder() {
        return roomIdHolder;
    }

    /**
     * Applies the flag to the manager and then to the cache; only a true result from the cache
     * starts a refresh.
     */
    public void updateShownItems(List<HomeItemUIBean> items, HomeItemUIBean item, boolean showAllSubItems) {
        com.tuya.smart.homepage.model.manager.ShowAllSubItemsManager.getInstance().setShowAllSubItems(items, item, showAllSubItems);
        // The next update is scheduled only when update() returns true, and that runs on the ThreadPoolHolder
        // executor rather than the caller's thread.
        if (com.tuya.smart.homepage.model.manager.ShowAllSubItemsCache.getInstance().update(items, item, showAllSubItems)) {
            com.tuya.smart.asynclib.schedulers.ThreadPoolHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    L.e("HlmHomeData", "updateShownData");
                    scheduleNextUpdate();
                }
            });
        }
    }

    /**
     * Only a null home bean is handled here and treated as a load failure with the wrapper's code
     * and message; a non-null result causes no action in this method.
     */
    private void onHomeData(HomeDataWrapper homeData) {
        com.tuya.smart.homepage.api.LogUtil.log(LOG_TAG, "receive home data status change");
        final HomeBean homeBean = homeData.getHomeBean();
        if (homeBean == null) {
            handleLoadFailure(homeData.getErrCode(), homeData.getErrMsg());
        }
    }

    private void scheduleNextUpdate() {
        updateTimer.request(SystemClock.elapsedRealtime());
    }

    /**
     * Ends loading and cancels the timeout. The view gets the error only for a non-empty code
     * other than ERROR and the two listed codes; for example "9093" is suppressed. Independently,
     * a null or empty item list in the data hub shows the empty view.
     */
    private void handleLoadFailure(String errCode, String errMsg) {
        view.loadFinish();
        mHandler.removeMessages(HomeDataLoadFailMsg);
        if (!TextUtils.isEmpty(errCode) && !errCode.equals(String.valueOf(ERROR))
                && !"1203431".equals(errCode)
                && !"1203430".equals(errCode)) {
            view.onRequestFailure(errCode, errMsg);
        }

        List<HomeItemUIBean> allDeviceList = dataHub.getItemList();
        if (allDeviceList == null || allDeviceList.isEmpty()) {
            view.showEmptyView();
        }
    }

    /**
     * The flag value is ignored; every refresh event asks the scheduler for an update at the
     * current elapsed time.
     */
    private void onHomeRefresh(Integer flag) {
        scheduleNextUpdate();
    }

    /**
     * Returns -1 when no future timestamp is queued.
     */
    private long findNextUpdateTs(long curTs) {
        return updateTimer.findNextUpdateTs(curTs);
    }

    private void requestHomeData(boolean useCache) {
        com.tuya.smart.homepage.api.LogUtil.log(LOG_TAG, "try start load with cache:" + useCache);
        Bundle data = new Bundle();
        data.putString("action", "load");
        data.putBoolean("useCache", useCache);
        dispatchEvent("home_data", data);
    }

    /**
     * Removing first keeps at most one timeout pending, and each call restarts the full 15000 ms.
     */
    private void startLoadTimeout() {
        mHandler.removeMessages(HomeDataLoadFailMsg);
        mHandler.sendEmptyMessageDelayed(HomeDataLoadFailMsg, 15000L);
    }

     /**
      * The service is looked up on every call; if it is missing, the event is silently dropped.
      */
     private void dispatchEvent(String tag, Bundle data) {
        AbsHomeCommonLogicService commonLogicService = (AbsHomeCommonLogicService) com.tuya.smart.api.MicroContext.findServiceByInterface(AbsHomeCommonLogicService.class.getName());
        if (commonLogicService != null) {
            commonLogicService.dispatchEvent(tag, data);
        }
    }

    /**
     * Clears the loading UI and the timeout on the handler thread before the list is read on the
     * executor.
     */
    private void loadDataAsync(long targetTs) {
        view.loadFinish();
        view.showUpdateBt(false);
        mHandler.removeMessages(HomeDataLoadFailMsg);
        com.tuya.smart.asynclib.schedulers.ThreadPoolHolder.getExecutor().execute(new HomeDataLoader(targetTs));
    }

    /**
     * Static nested class that keeps an explicit presenter reference. It receives target and
     * request timestamps through onSchedule from its CountDownTimer2 base and reads the queue with
     * peekNext and pollNext.
     */
    private static final class UpdateScheduler extends CountDownTimer2 {
        private DeviceListPresenter presenter;

        UpdateScheduler(DeviceListPresenter presenter, long delayStep) {
            super(delayStep);
            this.presenter = presenter;
        }

        @Override
        public void onSchedule(Long targetElement, Long requestElement) {
            if (null == targetElement || null == requestElement) {
                L.w(LOG_TAG, "illegalParams targetElement or requestElement.");
                return;
            }
            if (targetElement.equals(requestElement)) {
                presenter.mHandler.sendMessage(com.tuyasmart.stencil.utils.MessageUtil.getMessage(TIME_CHANGED, targetElement));
            } else {
                if (!presenter.mHandler.hasMessages(TIME_CHANGED)) {
                    presenter.mHandler.sendMessageDelayed(com.tuyasmart.stencil.utils.MessageUtil.getMessage(TIME_CHANGED, targetElement), targetElement - requestElement);
                }
            }
        }

        /**
         * Polls and logs every queued timestamp at or before curTs, then returns the first later
         * one without removing it. For example, a queue of [100, 200, 300] with curTs 200 drops
         * 100 and 200 and returns 300; an empty queue returns -1.
         */
        Long findNextUpdateTs(long curTs) {
            Long nextUpdateTs = peekNext();
            for (; nextUpdateTs != null && nextUpdateTs <= curTs; ) {
                L.w(LOG_TAG, "Drop outdated updateTs: " + pollNext());
                nextUpdateTs = peekNext();
            }
            if (nextUpdateTs != null) {
                L.e(LOG_TAG, "findNextUpdateTs with curTs: " + curTs + ", nextUpdateTs: " + nextUpdateTs);
                return nextUpdateTs;
            } else {
                L.i(LOG_TAG, "No next update ts.");
                return -1L;
            }
        }
    }

    //listeners
    public void observeData(LifecycleOwner ownerQ) {
        AbsHomeCommonLogicService logicService = (AbsHomeCommonLogicService) com.tuya.smart.api.MicroContext.findServiceByInterface(AbsHomeCommonLogicService.class.getName());
        if (logicService != null) {
            logicService.subscribeObserver("home_data", ownerQ, true, this::onHomeData);
            logicService.subscribeIntObserver("home_refresh", ownerQ, this::onHomeRefresh);
            logicService.subscribeObserver("home_no_family", ownerQ, true, this::onNoFamily);
            logicService.subscribeObserver("home_go_to_add_device", ownerQ, true, this::onGoToAddDevice);
            logicService.subscribeObserver("home_go_to_add_scene", ownerQ, true, this::onGoToAddScene);
        }
        new com.tuya.smart.homepage.simple.FamilyChangeWatcher(ownerQ, this::onFamilyIdChanged).start();
        limitChecker = new com.tuya.smart.homepage.simple.DeviceLimitChecker(ownerQ);
        limitChecker.load();
    }

    /**
     * The view hears about every change, but a reload only starts for a non-zero id, and it runs
     * without cache and without a timeout.
     */
    private void onFamilyIdChanged(long newValue) {
        com.tuya.smart.homepage.api.LogUtil.log(LOG_TAG, "receive family id changed:" + newValue);
        view.onFamilyChanged();
        if (newValue != 0) {
            view.loadStart();
            reloadHomeData();
        }
    }

    /**
     * Cancels the pending timeout so a home without a family does not end in the load-error toast.
     */
    private void onNoFamily(Boolean event) {
        com.tuya.smart.homepage.api.LogUtil.log(LOG_TAG, "receive no family event");
        mHandler.removeMessages(HomeDataLoadFailMsg);
    }

    /**
     * The flag is ignored; this goes through the same permission and limit checks as b().
     */
    private void onGoToAddDevice(Integer flag) {
        b();
    }

    private void onGoToAddScene(Integer flag) {
        onAddSceneClick();
    }

    /**
     * For a device id, "thingId" is always set, and the other four keys only when the device is
     * found in DeviceCache, which gives five entries. A group id is parsed but adds nothing. Any
     * exception is printed and the partly filled map is returned.
     */
    private Map<String, String> buildTrackParams(HomeItemUIBean item) {
        Map<String, String> params = new HashMap<>();
        try {
            String itemId = item.getId();
            if (com.tuya.smart.homepage.utils.HomeItemIdUtils.isDevice(itemId)) {
                String devId = com.tuya.smart.homepage.utils.HomeItemIdUtils.getDevId(itemId);
                params.put("thingId", devId);
                DeviceBean dev = DeviceCache.getInstance().getDeviceBean(devId);
                if (dev != null) {
                    params.put("ownerId", dev.getOwnerId());
                    params.put("homeId", String.valueOf(((AbsFamilyService) com.tuya.smart.api.MicroContext.getServiceManager()
                            .getService(AbsFamilyService.class.getName())).getCurrentHomeId()));
                    params.put("source", "");
                    params.put("position", "");
                }
            } else if (com.tuya.smart.homepage.utils.HomeItemIdUtils.isGroup(itemId)) {
                com.tuya.smart.homepage.utils.HomeItemIdUtils.getGroupId(itemId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    //加载数据的Runnable
    private final class HomeDataLoader implements Runnable {
        private long targetTs;

        HomeDataLoader(long targetTs) {
            this.targetTs = targetTs;
        }

        @Override
        public void run() {
            final List items = com.tuya.smart.homepage.utils.ListUtils.copyOf(dataHub.getItemList());
            // The view and dataHub.getRoomList() are touched only inside this posted runnable, never on the
            // background thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    //主线程做UI真正更新的事情
                    List<RoomUIBean> rooms = dataHub.getRoomList();
                    view.updateList(rooms, items);
                    //调度
                    scheduleNextRefresh();
                }
            });
        }

        /**
         * Uses the handled timestamp as the current time, so it is dropped along with any older
         * ones. For example, targetTs 5000 with a queue of [5000, 9000] sends TIME_CHANGED
         * carrying 9000 after a fixed 1500 ms, not at 9000.
         */
        private void scheduleNextRefresh() {
            long nextTs = findNextUpdateTs(targetTs);
            if (nextTs != -1) {
                //大概串行，延迟一个固定时间。
                mHandler.sendMessageDelayed(com.tuyasmart.stencil.utils.MessageUtil.getMessage(TIME_CHANGED, nextTs), 1500L);
            }
        }
    }

}
