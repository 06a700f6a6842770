/*
 * Keeps a queue of Bluetooth devices still to be found by scanning and a map of per-device
 * controllers keyed by uuid, and starts connections between them under a connection cap. Requests
 * enter through addConnectTask, which builds TargetDeviceBean entries and posts them to
 * initTargetTaskList; entries with a known address and type start a controller through startTask2,
 * and the rest wait in targetDeviceList while scheduleScan runs a scan. Scan results reach the
 * scanner listener set up in the constructor, which hands matched targets back to
 * initTargetTaskList. Controller results arrive at configCallback, which notifies listeners
 * registered per uuid and calls scheduleScan again. All of this shares one singleton from
 * getInstance, whose main-thread handler runs the delayed starts and the 60 s scan timeout.
 */
package com.tuya.smart.common;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.connect.bean.TargetDeviceBean;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.ble.core.utils.DataKV;
import com.tuya.sdk.blelib.connect.listener.BluetoothStateListener;
import com.tuya.sdk.blelib.utils.BluetoothLog;
import com.tuya.sdk.blelib.utils.BluetoothUtils;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.ble.api.BleConnectStatusListener;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.android.ble.builder.BleConnectBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleConnectManager {



    public long lastOperateTime = 0L;

    public String lastKey = "";

    /**
     * Bound to the main looper, so the scan timeout, the delayed task starts and the posted
     * initTargetTaskList calls all run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    //扫描超时任务，清空待搜索任务并停止扫描
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            L.d("tyble_ConnectManager", "taskEffectiveTimeout: ");
            handler.removeCallbacks(timeoutRunnable);
            // With the queue emptied, later scan updates match nothing, and scheduleScan returns
            // early until new targets are added.
            targetDeviceList.clear();
            BleDeviceScanner.getInstance().stopScan();
        }
    };

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * manager that is only partly built.
     */
    public static volatile BleConnectManager instance;

    //监听系统蓝牙开关变化，开启后恢复任务列表
    public BluetoothStateListener bluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            L.i("tyble_ConnectManager", "onBluetoothStateChanged() called with: openOrClosed = [" + openOrClosed + "]");
            // Only the switch to on is handled; turning Bluetooth off leaves the queue and the
            // controllers as they are.
            if (openOrClosed) {
                // Refills targetDeviceList first, so the scheduleScan call that follows finds a
                // non-empty queue and can start a scan.
                reconnectAfterBleOpen();
                scheduleScan();
            }
        }
    };
    /**
     * Static and overwritten by the constructor depending on the phone brand; MAX_CONNECT_LIMIT
     * caps FORCE targets and trimming, and MAX_CONNECT_HOME_PAGE_LIMIT caps all other targets.
     */
    public static int MAX_CONNECT_LIMIT = 4;
    public static int MAX_CONNECT_HOME_PAGE_LIMIT = 4;

    /**
     * startTask2 attaches this callback only to BleDeviceController instances, so only their
     * results reach configListenerMap through here.
     */
    public ConnectStatusListener configCallback = new ConnectStatusListener() {

        @Override
        public void notifyDevice(String devUuId, DeviceBean deviceBean) {
            L.i("tyble_ConnectManager", "onConfigSuccess() called with: devId = [" + (deviceBean == null ? "null" : deviceBean.getDevId()) + "], uuid = [" + devUuId + "], devName = [" + (deviceBean != null ? deviceBean.getName() : "null") + "] isContainConfigListener = " + configListenerMap.containsKey(devUuId));
            // A null bean returns before anything else, so the uuid's listeners stay registered
            // and no new scan is scheduled.
            if (deviceBean == null) {
                return;
            }
            //从未绑定设备的扫描缓存中移除该设备
            BLEScanDevBean unbindDevice = null;
            // The match is only remembered inside the loop and removed after it, so the cache list
            // is not changed while it is being iterated.
            for (BLEScanDevBean scanDevBean : DeviceScanCache.INSTANCE.mUnbindDeviceList) {
                if (TextUtils.equals(scanDevBean.devUuId, devUuId)) {
                    unbindDevice = scanDevBean;
                    break;
                }
            }
            if (unbindDevice != null) {
                DeviceScanCache.INSTANCE.mUnbindDeviceList.remove(unbindDevice);
            }
            TuyaCommonUtils.sendStatusEvent(deviceBean.getDevId(), true);
            // remove both fetches and drops the entry, so each registered listener list is
            // notified once; a later result for the same uuid finds nothing.
            List<ITuyaBleConfigListener> listeners = configListenerMap.remove(devUuId);
            if (listeners != null && listeners.size() > 0) {
                for (ITuyaBleConfigListener listener : listeners) {
                    listener.onSuccess(deviceBean);
                }
            }
            TuyaCommonUtils.postMeshLogType23(deviceBean.getDevId(), true);
            // The controller that reported is no longer connecting, so a scan for the remaining
            // queued targets may now start.
            scheduleScan();
        }

        @Override
        public void notifyResult(String devId, String devUuId, String devName, boolean isOtaOver, String errorCode, String errorMsg, Object handle) {
            //配网出错
            L.e("tyble_ConnectManager", "onError() called with: devId = [" + devId + "], uuid = [" + devUuId + "], devName = [" + devName + "], errorCode = [" + errorCode + "], errorMsg = [" + errorMsg + "]");
            // Only this one error code re-queues the device; in that branch no listener is told
            // and the uuid's listeners stay registered for the retry.
            if (TextUtils.equals(errorCode, TuyaCommonUtils.meshErrorCodeToString(206))) {
                //重新加入待搜索列表
                DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
                if (TuyaCommonUtils.needsBleConnect(deviceBean)) {
                    // addTargetDevice2 replaces any queued entry with the same uuid, so repeated
                    // errors never pile up copies.
                    addTargetDevice2(TuyaCommonUtils.toTargetDevice(deviceBean, isOtaOver));
                }
            } else {
                //其余错误直接回调失败
                TuyaCommonUtils.sendStatusEvent(devId, false);
                // The status event is sent even with an empty devId; only the log post needs one.
                if (!TextUtils.isEmpty(devId)) {
                    TuyaCommonUtils.postMeshLogType23(devId, false);
                }
                List<ITuyaBleConfigListener> listeners = configListenerMap.remove(devUuId);
                if (listeners != null && listeners.size() > 0) {
                    for (ITuyaBleConfigListener listener : listeners) {
                        listener.onFail(errorCode, errorMsg, handle);
                    }
                }
            }
            // Runs for both branches, so a re-queued device is scanned for as soon as no
            // controller is connecting.
            scheduleScan();
        }

        @Override
        public void onConnectStatusChanged(String devId, String status) {
            // Status listeners are keyed by devId, while config listeners are keyed by uuid.
            if (!TextUtils.isEmpty(devId)) {
                BleConnectStatusListener listener = connectStatusListenerMap.get(devId);
                if (listener != null) {
                    listener.onConnectStatusChanged(devId, status);
                }
            }
        }

        //device Disconnected
        @Override
        public void notifyError(String devId, String devUuId, String devName, boolean isOtaOver) {

            L.e("tyble_ConnectManager", "mConfigListener onDisConnect devId " + devId + " isOtaOver:" + isOtaOver);
            //device został odłączony

            TuyaCommonUtils.sendStatusEvent(devId, false);
            if (!TextUtils.isEmpty(devId)) {
                TuyaCommonUtils.postMeshLogType23(devId, false);
            }
            // A disconnect fails every waiting config listener for the uuid with error 208 and its
            // message, and passes a null handle.
            List<ITuyaBleConfigListener> listeners = configListenerMap.remove(devUuId);
            if (listeners != null && listeners.size() > 0) {
                for (ITuyaBleConfigListener listener : listeners) {
                    listener.onFail(TuyaCommonUtils.meshErrorCodeToString(208), TuyaCommonUtils.connectErrorMessage(208), null);
                }
            }
            scheduleScan();
        }
    };


    //降级开关
    public boolean demotionEnabled = TuyaSmartNetWork.getNeedDemotion(false);


    // 还未搜索到的任务
    public List<TargetDeviceBean> targetDeviceList = Collections.synchronizedList(new ArrayList<>());

    //已经搜索到的任务
    public Map<String, BleDeviceApi> taskMap = new ConcurrentHashMap<>();

    /**
     * Keyed by device uuid; entries are removed when notifyDevice, notifyResult or notifyError
     * delivers a result for that uuid.
     */
    public Map<String, List<ITuyaBleConfigListener>> configListenerMap = new ConcurrentHashMap<>();

    /**
     * Keyed by devId and never removed here; onConnectStatusChanged forwards to it.
     */
    public Map<String, BleConnectStatusListener> connectStatusListenerMap = new ConcurrentHashMap<>();

    public BleConnectManager() {
        if (TuyaSmartSdk.isDebug()) {
            BluetoothLog.setLogLevel(3);
        }
        //监听蓝牙开关变化
        BluetoothClientHolder.getInstance().getClient().registerBluetoothStateListener(bluetoothStateListener);
        BleDeviceScanner.getInstance().setListener(new BleDeviceScanner.ScanStateListener() {
            @Override
            public void onBindDeviceListUpdate() {
                L.i("tyble_ConnectManager", "onBindDeviceListUpdate: ");
                // Holds the same lock as addTargetDevice2 and the synchronized methods, so the
                // queue is not re-added to while it is matched against the scan cache.
                synchronized (BleConnectManager.this) {
                    List<BLEScanDevBean> bindDeviceList = DeviceScanCache.INSTANCE.mBindDeviceList;
                    if (bindDeviceList.size() == 0) {
                        return;
                    }

                    ArrayList<TargetDeviceBean> matchList = new ArrayList<>();
                    for (BLEScanDevBean bleScanBean : bindDeviceList) {
                        L.i("tyble_ConnectManager", "mac: " + bleScanBean.address);
                        // addTargetDevice2 is the only place that adds to the queue and it drops
                        // older entries with the same uuid, so each scanned uuid matches at most
                        // one target.
                        for (TargetDeviceBean deviceBean : targetDeviceList) {
                            if (TextUtils.equals(bleScanBean.devUuId, deviceBean.uuid)) {
                                int deviceType = bleScanBean.deviceType;
                                deviceBean.deviceType = deviceType;
                                deviceBean.address = bleScanBean.address;
                                deviceBean.isBind = bleScanBean.isBind;
                                deviceBean.isShare = bleScanBean.isShare;
                                // The address now comes from a fresh scan, not the cache, so the
                                // target is no longer marked as a direct connect.
                                deviceBean.isDirectly = false;
                                // Types 101 and 301 are not cached; others are stored as
                                // "type#address", for example type 200 becomes "200#" followed by
                                // the address, which addConnectTask parses back for direct
                                // connects.
                                if (deviceType != 101 && deviceType != 301) {
                                    DataKV.INSTANCE.saveV(deviceBean.uuid, deviceBean.deviceType + "#" + deviceBean.address);
                                }
                                matchList.add(deviceBean);
                            }
                        }
                    }
                    L.i("tyble_ConnectManager", "matchScanResultAndTask() called  matchList = " + matchList);
                    if (!matchList.isEmpty()) {
                        // Matched targets leave the queue before they are started, so a later scan
                        // update cannot start them twice; initTargetTaskList ends with
                        // scheduleScan, which scans again for whatever is still queued.
                        BleDeviceScanner.getInstance().stopScan();
                        targetDeviceList.removeAll(matchList);
                        initTargetTaskList(matchList);
                    }
                }
            }
        });
        // For brands containing HUAWEI or HONOR both caps drop to 3, unless the upper-cased model
        // contains one of the strings in AirportCodes.codes, which puts them back to 4.
        String model = Build.MODEL;
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(model)) {
            String s = brand.toUpperCase();
            String m = model.toUpperCase();
            if (s.contains("HUAWEI") || s.contains("HONOR")) {
                MAX_CONNECT_LIMIT = 3;
                MAX_CONNECT_HOME_PAGE_LIMIT = 3;
                ArrayList<String> list = new ArrayList<>(Arrays.asList(AirportCodes.codes));
                for (String airportCode : list) {
                    if (m.contains(airportCode)) {
                        MAX_CONNECT_LIMIT = 4;
                        MAX_CONNECT_HOME_PAGE_LIMIT = 4;
                        break;
                    }
                }
            }
        }
    }


    /**
     * Removes only the first entry with this uuid and does nothing when none matches.
     */
    public final void removeTargetDevice(String uuid) {
        Iterator<TargetDeviceBean> iterator = targetDeviceList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().uuid, uuid)) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Any existing entry for the uuid is replaced, so re-queuing a device never duplicates it.
     * Iteration holds the manager's lock, the same one the scan update holds.
     */
    public final void addTargetDevice2(TargetDeviceBean targetDevice) {
        synchronized (this) {
            Iterator<TargetDeviceBean> iterator = targetDeviceList.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().uuid, targetDevice.uuid)) {
                    iterator.remove();
                }
            }
            // Appended after any old entry for the uuid has been removed, so the newest data for a
            // device always sits at the end.
            targetDeviceList.add(targetDevice);
        }
        L.d("tyble_ConnectManager", "addTargetDevice() size = [" + targetDeviceList.size() + "], target.devId = [" + targetDevice.devId + "], target.deviceName = [" + targetDevice.deviceName + "], target.address = [" + targetDevice.address + "] ");
    }


    /**
     * Counts controllers that have a device name and are running or connected, against
     * MAX_CONNECT_LIMIT; with a cap of 3, two connected and one running gives 3 and returns true.
     */
    public final synchronized boolean isReachConnectLimit2() {
        boolean over = false;
        int count = 0;
        for (BleDeviceApi controller : taskMap.values()) {
            // Controllers without a device name never count toward the cap.
            if (TextUtils.isEmpty(controller.getDeviceName())) {
                continue;
            }
            if (controller.isRunning() || controller.isConnected()) {
                count++;
            }
        }
        L.d("tyble_ConnectManager", "isReachConnectLimit() called count = " + count);
        if (count >= MAX_CONNECT_LIMIT) {
            over = true;
        }
        return over;
    }

    //确保当前连接任务数低于连接上限
    public final synchronized void trimExcessTasks() {
        // A controller that is both connected and running goes only into the connected list.
        ArrayList<BleDeviceApi> connectedTasks = new ArrayList<>();
        ArrayList<BleDeviceApi> runningTasks = new ArrayList<>();
        for (BleDeviceApi controller : taskMap.values()) {
            if (controller.isConnected()) {
                connectedTasks.add(controller);
            } else if (controller.isRunning()) {
                runningTasks.add(controller);
            }
        }
        //按照最近动作时间排序
        Collections.sort(runningTasks, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                BleDeviceApi controller1 = (BleDeviceApi) o1;
                BleDeviceApi controller2 = (BleDeviceApi) o2;
                // Later timestamps sort first, so each list runs from newest to oldest.
                return (int) (controller2.getTimestamp() - controller1.getTimestamp());
            }
        });
        Collections.sort(connectedTasks, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                BleDeviceApi controller1 = (BleDeviceApi) o1;
                BleDeviceApi controller2 = (BleDeviceApi) o2;
                return (int) (controller2.getTimestamp() - controller1.getTimestamp());
            }
        });
        // The combined order is running controllers first, then connected ones, each newest first.
        runningTasks.addAll(connectedTasks);
        int connectingSize = runningTasks.size();
        List<BleDeviceApi> mutexControllerList = null;
        // Everything from index MAX_CONNECT_LIMIT - 1 to the end is cleared; with a cap of 4 and
        // five tasks, subList(3, 5) clears two and keeps three, leaving room for one new
        // connection.
        if (connectingSize >= MAX_CONNECT_LIMIT) {
            mutexControllerList = runningTasks.subList(MAX_CONNECT_LIMIT - 1, connectingSize);
        }
        if (mutexControllerList != null) {
            for (BleDeviceApi controller : mutexControllerList) {
                controller.clearPending();
            }
        }
    }

    public final void initTargetTaskList(List<TargetDeviceBean> deviceBeans) {
        // An empty list returns here without calling scheduleScan.
        if (deviceBeans.size() == 0) {
            return;
        }
        //按更新时间排序，force 的放在最前面处理
        Collections.sort(deviceBeans, new Comparator() {
            public int compare(Object a, Object b) {
                // Sorts the caller's list in place by updateTime, newest first; 500 sorts before
                // 300.
                long one = ((TargetDeviceBean) a).updateTime;
                long two = ((TargetDeviceBean) b).updateTime;
                //降序
                return two > one ? 1 : (two == one ? 0 : -1);
            }
        });

        ArrayList<TargetDeviceBean> newRealTimeTargetList = new ArrayList<>();
        for (TargetDeviceBean realTimeTargetBean : deviceBeans) {
            // Only targets with an address and a known type (not -1) can start at once; the rest
            // are queued until a scan finds them.
            if (!TextUtils.isEmpty(realTimeTargetBean.address) && realTimeTargetBean.deviceType != -1) {
                if (realTimeTargetBean.level == BleConnectBuilder.Level.FORCE) {
                    // Each FORCE target goes to the front, so FORCE targets end up in reverse of
                    // the sorted order: with times 500 and 300 the 300 one is started first.
                    newRealTimeTargetList.add(0, realTimeTargetBean);
                } else {
                    newRealTimeTargetList.add(realTimeTargetBean);
                }
            } else {
                addTargetDevice2(realTimeTargetBean);
            }
        }

        for (TargetDeviceBean target : newRealTimeTargetList
        ) {
            if (target.level == BleConnectBuilder.Level.FORCE) {
                // When the FORCE cap is full, older connections are cleared and the start is
                // retried 1500 ms later, without checking the cap again.
                if (!isReachConnectLimit2()) {
                    startTask2(target, false);
                } else {
                    trimExcessTasks();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startTask2(target, false);
                        }
                    }, 1500);
                }
            } else {
                L.i("tyble_ConnectManager", "initTargetTaskList:  model = " + Build.MODEL + "， 2= " + Build.BRAND + ",MAX_CONNECT_LIMIT =  " + MAX_CONNECT_LIMIT
                        + ", MAX_CONNECT_HOME_PAGE_LIMIT = " + MAX_CONNECT_HOME_PAGE_LIMIT);
                // Non-FORCE targets are checked against the home page cap; when it is full the
                // target is only logged, not queued, so it is dropped.
                boolean reachConnectLimit = isReachConnectLimit();
                if (!reachConnectLimit) {
                    startTask2(target, false);
                } else {
                    L.w("tyble_ConnectManager", "initTargetTaskList: connect task is full, please wait " + target.uuid + ", name = " + target.deviceName);
                }
            }
        }
        // Starts a scan for any targets that were queued above because they had no address or
        // type.
        scheduleScan();
    }

    /**
     * The same count as isReachConnectLimit2, but compared against MAX_CONNECT_HOME_PAGE_LIMIT.
     */
    private synchronized boolean isReachConnectLimit() {
        boolean over = false;
        int count = 0;
        for (BleDeviceApi mesh : taskMap.values()) {
            if (TextUtils.isEmpty(mesh.getDeviceName())) {
                continue;
            }
            if (mesh.isRunning() || mesh.isConnected()) {
                count++;
            }
        }
        L.d("tyble_ConnectManager", "isReachConnectLimit() called count = " + count);
        if (count >= MAX_CONNECT_HOME_PAGE_LIMIT) {
            over = true;
        }
        return over;
    }

    public final BleDeviceApi getTaskByUuid(String uuid) {
        // The map holds at most one controller per uuid; startTask2 replaces it when the device
        // type changes.
        return taskMap.get(uuid);
    }

    public final BleDeviceApi getTaskByDevId(String devId) {
        // A linear search that returns the first controller whose device name equals the devId, or
        // null.
        for (BleDeviceApi controller : taskMap.values()) {
            if (TextUtils.equals(controller.getDeviceName(), devId)) {
                return controller;
            }
        }
        return null;
    }

    //检查是否有在连接中
    public final boolean isAnyInConfig() {
        // Only running controllers count; one that is connected but idle does not block scanning.
        for (BleDeviceApi controller : taskMap.values()) {
            if (controller.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public final void scheduleScan() {
        L.d("tyble_ConnectManager", "scanForTargetDevice  size = " + targetDeviceList.size() + ",isInConfig = " + isAnyInConfig());
        // With an empty queue the pending timeout is cancelled, so it cannot fire and stop a scan
        // started elsewhere.
        if (targetDeviceList.isEmpty()) {
            handler.removeCallbacks(timeoutRunnable);
            return;
        }
        // No scan starts while any controller is connecting. The next scheduleScan, called from the
        // result callbacks, tries again.
        if (!isAnyInConfig()) {
            BleDeviceScanner scanner = BleDeviceScanner.getInstance();
            L.d("tyble_Scanner", "start:scan ");
            // Each scan request lasts 30 s, while the timeout that gives up on the whole queue
            // fires after 60 s.
            scanner.scanRequest.setDuration(30000L);
            // The bind cache is cleared first, so the scan update only matches devices seen in
            // this scan.
            DeviceScanCache.INSTANCE.clearBindCache();
            TuyaBleScanner.newInstance(TuyaSdk.getApplication()).addScanRequest(scanner.scanRequest);
            // Any earlier timeout is removed before posting, so only the latest call's timeout is
            // pending. When it fires it clears the targets and stops the scan.
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, 60 * 1000);
        }
    }

    public final synchronized void startTask2(TargetDeviceBean targetDeviceBean, boolean delayStopScan) {
        L.d("tyble_ConnectManager", "startTask() called with: task = [" + targetDeviceBean + "]");
        // A stored controller is reused only if its connection state equals the target's device
        // type; for example a stored 100 with a target type 200 is dropped and a new controller is
        // made.
        BleDeviceApi task = getTaskByUuid(targetDeviceBean.uuid);
        if (task != null) {
            if (task.getConnectionState() != targetDeviceBean.deviceType) {
                //设备类型变化，移除旧任务
                taskMap.remove(targetDeviceBean.uuid);
                task = null;
            }
        }
        if (task == null) {
            int connectType = targetDeviceBean.deviceType;
            // With demotion on, types 100, 102, 200, 400, 101 and 301 each get their own class and
            // any other type gets BleControllerV2; with it off, only 101 and 301 are special and
            // every other type gets BleDeviceController.
            if (demotionEnabled) {
                if (connectType == 100) {
                    task = new BleControllerV1();
                } else if (connectType == 102) {
                    task = new BleControllerV1Plus();
                } else if (connectType == 200) {
                    task = new BleControllerV2();
                } else if (connectType == 400) {
                    task = new BleControllerV4();
                } else if (connectType == 101) {
                    task = new BleWifiV1Controller();
                } else if (connectType == 301) {
                    task = new WifiV2Controller();
                } else {
                    task = new BleControllerV2();
                }
            } else {
                if (connectType == 101) {
                    task = new BleWifiV1Controller();
                } else if (connectType == 301) {
                    task = new WifiV2Controller();
                } else {
                    task = new BleDeviceController();
                }
            }
            // Only BleDeviceController gets configCallback; every other class has it removed.
            if (task instanceof BleDeviceController) {
                task.addDeviceListener(configCallback);
            } else {
                task.removeDeviceListener(configCallback);
            }
            taskMap.put(targetDeviceBean.uuid, task);
        } else {
            // A reused controller that is still running is left alone; one that is only connected,
            // or idle, is bound and started again.
            if (task.isRunning()) {
                return;
            }
        }

        if (task instanceof BleDeviceController) {


            // The target's fields go into a ControllerBean; note that localKey is passed as the
            // login key and FORCE level becomes isForce.
            ControllerBean controllerBean = new ControllerBean.Builder()
                    .directly(targetDeviceBean.isDirectly)
                    .isForce(targetDeviceBean.level == BleConnectBuilder.Level.FORCE)
                    .address(targetDeviceBean.address)
                    .deviceType(targetDeviceBean.deviceType)
                    .loginKey(targetDeviceBean.localKey)
                    .devId(targetDeviceBean.devId)
                    .uuid(targetDeviceBean.uuid)
                    .productId(targetDeviceBean.productId)
                    .devName(targetDeviceBean.deviceName)
                    .isBind(targetDeviceBean.isBind)
                    .isShare(targetDeviceBean.isShare)
                    .params(targetDeviceBean.params)
                    .build();

            task.bindController(controllerBean);
            // Both callers in this class pass false, so connect is the path taken from here.
            if (delayStopScan) {
                task.cancelUpgrade();
            } else {
                task.connect();
            }
        } else {
            // Controllers other than BleDeviceController take the same target fields as positional
            // arguments instead of a ControllerBean.
            task.startActivation(
                    targetDeviceBean.isDirectly,
                    targetDeviceBean.level == BleConnectBuilder.Level.FORCE,
                    targetDeviceBean.address,
                    targetDeviceBean.deviceType,
                    targetDeviceBean.localKey,
                    targetDeviceBean.devId,
                    targetDeviceBean.uuid,
                    targetDeviceBean.productId,
                    targetDeviceBean.deviceName,
                    targetDeviceBean.isBind,
                    targetDeviceBean.isShare,
                    targetDeviceBean.params);
            task.unbind();
        }
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists, and the
     * second check stops two threads from each building one.
     */
    public static BleConnectManager getInstance() {
        if (instance == null) {
            synchronized (BleConnectManager.class) {
                if (instance == null) {
                    instance = new BleConnectManager();
                }
            }
        }
        return instance;
    }

    public void addConnectTask(List<BleConnectBuilder> builderList) {
        // A null or empty list is ignored entirely, so the existing queue and timeout are kept.
        if (builderList != null && !builderList.isEmpty()) {
            L.d("tyble_ConnectManager", "addConnectTask: builderList size = " + builderList.size());
            // The queue and timeout are cleared before the Bluetooth check, so with Bluetooth off
            // the old queue is dropped and nothing new is added.
            targetDeviceList.clear();
            handler.removeCallbacks(timeoutRunnable);
            if (!BluetoothUtils.isBluetoothEnabled()) {
                return;
            }
            // Collects connected controllers, which are the ones cleared below if any FORCE target
            // is requested.
            ArrayList<BleDeviceApi> inConfigList = new ArrayList<>();
            for (BleDeviceApi controller : taskMap.values()) {
                if (controller.isConnected()) {
                    inConfigList.add(controller);
                }
            }
            L.d("tyble_ConnectManager", "addConnectTask() called with: inConfigList = [" + inConfigList.size() + "]");
            final List<TargetDeviceBean> targetList = new ArrayList<>();
            boolean hasForce = false;
            for (BleConnectBuilder builder : builderList) {
                DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(builder.getDevId());
                if (!TuyaCommonUtils.needsBleConnect(deviceBean)) {
                    continue;
                }
                BleDeviceApi task = getTaskByUuid(deviceBean.getUuid());
                // Devices already connecting or connected are skipped; a FORCE request for a
                // connected one removes it from inConfigList, so it is kept rather than cleared.
                if (task != null && (task.isConnected() || task.isRunning())) {
                    L.d("tyble_ConnectManager", "addConnectTask: already in pairing or paired ");
                    if (builder.getLevel() == BleConnectBuilder.Level.FORCE && task.isConnected()) {
                        inConfigList.remove(task);
                        L.d("tyble_ConnectManager", "addConnectTask() called with: inConfigList2 = [" + inConfigList.size() + "]");
                    }
                    continue;
                }
                TargetDeviceBean targetDeviceBean;
                // A direct connect reads the cache in the "type#address" form, for example "200#"
                // plus an address gives type 200 and that address, with its time read from uuid
                // plus "_time".
                if (builder.isDirectConnect()) {
                    targetDeviceBean = new TargetDeviceBean();
                    targetDeviceBean.deviceName = deviceBean.name;
                    targetDeviceBean.devId = deviceBean.devId;
                    targetDeviceBean.localKey = TuyaCommonUtils.getLocalKey(deviceBean);
                    targetDeviceBean.productId = deviceBean.productId;
                    String uuid = deviceBean.uuid;
                    targetDeviceBean.uuid = uuid;
                    //缓存格式为 "deviceType#address"，更新时间存于 uuid + "_time"
                    String cache = DataKV.INSTANCE.getV(uuid, "");
                    int deviceType = -1;
                    String address = null;
                    long updateTime = 0L;
                    if (!TextUtils.isEmpty(cache)) {
                        try {
                            String[] parts = cache.split("#");
                            // A cache without exactly two parts, or a type that fails to parse,
                            // leaves type -1 and address null, so initTargetTaskList queues the
                            // target for scanning.
                            if (parts.length == 2) {
                                deviceType = Integer.parseInt(parts[0]);
                                address = parts[1];
                                updateTime = DataKV.INSTANCE.getUpdateTime(uuid + "_time", 0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    targetDeviceBean.address = address;
                    targetDeviceBean.deviceType = deviceType;
                    targetDeviceBean.updateTime = updateTime;
                    targetDeviceBean.isDirectly = true;
                } else {
                    targetDeviceBean = TuyaCommonUtils.toTargetDevice(deviceBean, false);
                }
                targetDeviceBean.level = builder.getLevel();
                if (targetDeviceBean.level == BleConnectBuilder.Level.FORCE) {
                    hasForce = true;
                }
                targetList.add(targetDeviceBean);
            }
            int clearSize;
            // When a FORCE target exists, every connected controller still in inConfigList is
            // cleared, and the start waits 1500 ms; otherwise clearSize is 0.
            if (hasForce && inConfigList.size() > 0) {
                clearSize = inConfigList.size();
                for (BleDeviceApi controller : inConfigList) {
                    controller.clearPending();
                }
            } else {
                clearSize = 0;
            }
            // Posted even with no delay, so initTargetTaskList always runs later on the main
            // thread and not inside this call.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initTargetTaskList(targetList);
                }
            }, clearSize > 0 ? 1500L : 0L);
        }
    }

    /**
     * 系统蓝牙开关打开后，将已有任务的设备重新加入待搜索列表
     */
    private void reconnectAfterBleOpen() {
        L.d("tyble_ConnectManager", "reconnectAfterBleOpen() called ");
        targetDeviceList.clear();
        // Drops every pending handler job, including the scan timeout and any delayed task starts,
        // before rebuilding the queue.
        handler.removeCallbacksAndMessages(null);
        for (BleDeviceApi controller : taskMap.values()) {
            //记录需要重连
            if (TextUtils.isEmpty(controller.getDeviceName())) {
                continue;
            }
            DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(controller.getDeviceName());
            if (TuyaCommonUtils.needsBleConnect(deviceBean)) {
                // Controllers stay in taskMap; when the device is found again startTask2 reuses
                // one whose connection state still matches the type.
                TargetDeviceBean targetDeviceBean = TuyaCommonUtils.toTargetDevice(deviceBean, false);
                addTargetDevice2(targetDeviceBean);
            }
        }
    }

}
