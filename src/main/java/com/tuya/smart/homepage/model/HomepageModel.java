/*
 * Keeps the id of the home on show apart from the family use case: switchHome, loadCurrentHome and
 * a cloud load with a zero id set it, and resetHome zeroes it. Every load goes through show, which
 * drops a home whose id no longer matches, lets the data hub rebuild the cards and records each
 * update's time in a sorted set. The presenter drains that set with nextUpdateTime. Location and
 * discovery are handled only after the first successful cloud load.
 */
package com.tuya.smart.homepage.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.device.list.api.util.UIBeanIdUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.device.list.model.IUIDataHub;
import com.tuya.smart.homepage.device.list.usecase.ITuyaDeviceListBizManager;
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaFamilyUseCase;
import com.tuya.smart.homepage.view.bean.Style;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.List;
import java.util.TreeSet;

import unnamed.Router;

/**
 * The other home page's model on the device list's use cases: the home comes from the home SDK (its kept copy, then
 * the cloud), its cards and rooms from the device list's data hub. It reports to the presenter's handler: 9091 with
 * the time of an update to show, 9093 with the failed load's {@code Result}, 9092 to ask for location, 9098 to look
 * for devices nearby.
 */
public class HomepageModel extends BaseModel implements IHomepageModel {
    private static final int MSG_UPDATE = 9091;
    private static final int MSG_ASK_LOCATION = 9092;
    private static final int MSG_LOAD_FAIL = 9093;
    private static final int MSG_DISCOVERY = 9098;

    private final Activity activity;
    private final CheckPermissionUtils permissionUtils;
    private final IUIDataHub dataHub;
    private final ITuyaFamilyUseCase familyUseCase;
    private final com.tuya.smart.homepage.simple.DeviceLimitChecker deviceLimit;
    /**
     * Sorted elapsed-realtime stamps of updates sent but not yet handled; two updates in the same
     * millisecond collapse into one entry.
     */
    private final TreeSet<Long> updateTimes = new TreeSet<>();
    private long homeId;
    /**
     * Set on the first successful cloud load and never cleared, so discovery is asked about at
     * most once per model.
     */
    private boolean discoveryAsked;

    public HomepageModel(Context context, Activity activity, SafeHandler handler, CheckPermissionUtils permissionUtils) {
        super(context, handler);
        this.activity = activity;
        this.permissionUtils = permissionUtils;
        ITuyaDeviceListBizManager manager = com.tuya.smart.homepage.device.list.client.api.a.DeviceListBizManagerHolder.getInstance();
        dataHub = manager.getDeviceListUseCase().getDataHub();
        familyUseCase = manager.getFamilyUseCase();
        // The checker gets the activity as its lifecycle owner when the activity is one, otherwise
        // null.
        deviceLimit = new com.tuya.smart.homepage.simple.DeviceLimitChecker(activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null);
        deviceLimit.load();
        homeId = familyUseCase.getHomeId();
    }

    @Override
    public long getDeviceLimit() {
        return deviceLimit.getLimit();
    }

    @Override
    public long nextUpdateTime(long ts) {
        // Drops every stamp up to and including ts. With stamps {100, 250, 400} and ts 250, 100
        // and 250 go and 400 is returned; with ts 400 the set empties and -1 comes back.
        updateTimes.headSet(ts, true).clear();
        return updateTimes.isEmpty() ? -1 : updateTimes.first();
    }

    @Override
    public Object getDeviceOrGroup(HomeItemUIBean item) {
        if (item == null) {
            return null;
        }
        // A card id names either a device or a group; a parsed group id of 0 means no group and
        // gives null.
        if (UIBeanIdUtils.isDevice(item.getId())) {
            return TuyaHomeSdk.getDataInstance().getDeviceBean(UIBeanIdUtils.getDevId(item.getId()));
        }
        long groupId = UIBeanIdUtils.parseGroupIdFromUIBeanId(item.getId());
        return groupId == 0 ? null : TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    @Override
    public void startDiscovery(HomeBean home, boolean granted) {
        // Does nothing unless location was granted, the home is present and there is a handler;
        // the discovery itself is left to whoever handles the message.
        if (granted && home != null && mHandler != null) {
            mHandler.sendEmptyMessage(MSG_DISCOVERY);
        }
    }

    @Override
    public void setShowAllSubItems(List<HomeItemUIBean> items, HomeItemUIBean item, boolean showAllSubItems) {
        // The flag is set on the cards first and then recorded in the cache. Only a real change
        // shows the kept home again, so repeating the same choice redraws nothing.
        com.tuya.smart.homepage.model.manager.ShowAllSubItemsManager.getInstance().setShowAllSubItems(items, item, showAllSubItems);
        if (com.tuya.smart.homepage.model.manager.ShowAllSubItemsCache.getInstance().update(items, item, showAllSubItems)) {
            showKeptHome();
        }
    }

    @Override
    public void resetHome() {
        // With a zero id, getHomeBean gives null and show drops every nonzero home until an id is
        // set again.
        homeId = 0;
        updateTimes.clear();
    }

    @Override
    public void switchHome(long homeId) {
        this.homeId = homeId;
        loadHome();
    }

    @Override
    public boolean isAdmin() {
        return familyUseCase.isAdmin();
    }

    @Override
    public int getRole() {
        return familyUseCase.getRole();
    }

    @Override
    public long getHomeId() {
        return homeId;
    }

    @Override
    public void loadCurrentHome() {
        homeId = familyUseCase.getHomeId();
        loadHome();
    }

    @Override
    public void loadHomeFromCloud() {
        // A reset id is fetched again from the family use case before asking the cloud.
        if (homeId == 0) {
            homeId = familyUseCase.getHomeId();
        }
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                show(bean);
                askDiscovery(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(MSG_LOAD_FAIL, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void loadHome() {
        // The kept copy, when there is one, shows at once; the cloud load runs in every case and
        // may show a newer copy afterwards.
        HomeBean kept = getHomeBean();
        if (kept != null) {
            show(kept);
        }
        loadHomeFromCloud();
    }

    @Override
    public void onNetworkAvailable() {
        loadHomeFromCloud();
    }

    @Override
    public void showKeptHome() {
        HomeBean kept = getHomeBean();
        if (kept != null) {
            show(kept);
        } else {
            loadHomeFromCloud();
        }
    }

    @Override
    public List<HomeItemUIBean> getItemList() {
        return dataHub.getItemList();
    }

    @Override
    public List<RoomUIBean> getRoomList() {
        return dataHub.getRoomList();
    }

    @Override
    public HomeBean getHomeBean() {
        return homeId == 0 ? null : TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
    }

    @Override
    public Style getStyle() {
        return Style.current();
    }

    @Override
    public void openHelpCenter() {
        Router.open(activity, "helpCenter");
    }

    @Override
    public void clearUpdateTimes() {
        updateTimes.clear();
    }

    @Override
    public void onDestroy() {
        // Like clearUpdateTimes, this only empties the stamps; the home id stays.
        updateTimes.clear();
    }

    /** Makes the home's cards and asks the presenter to show them. */
    private void show(HomeBean home) {
        // Stops on three cases: a home other than the one on show, such as a late answer after
        // switchHome; a hub with nothing to show; or no handler. The hub is given null as its done
        // callback.
        if (home.getHomeId() != homeId || !dataHub.updateHomeData(home, null) || mHandler == null) {
            return;
        }
        // The same elapsed-realtime stamp goes into the set and the message, so nextUpdateTime can
        // match the two.
        long ts = SystemClock.elapsedRealtime();
        updateTimes.add(ts);
        mHandler.sendMessage(Message.obtain(mHandler, MSG_UPDATE, ts));
    }

    /** Once a model: looking for devices nearby needs location, which is asked for first when not granted. */
    private void askDiscovery(HomeBean home) {
        if (discoveryAsked || mHandler == null) {
            return;
        }
        discoveryAsked = true;
        // When fine location is already granted, discovery starts at once; otherwise the presenter
        // is asked to request the permission.
        if (permissionUtils.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            startDiscovery(home, true);
        } else {
            mHandler.sendEmptyMessage(MSG_ASK_LOCATION);
        }
    }
}
