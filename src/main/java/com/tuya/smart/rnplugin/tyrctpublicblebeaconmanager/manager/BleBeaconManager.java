/*
 * Tracks which devices count as beacon devices and passes their signal strength to
 * BeaconSignalDispatcher. A device-update listener keeps deviceIds in step with device events and
 * adds or removes a per-device beacon scan filter as ids come and go. After single-device and list
 * updates, updateScanState starts a 500 ms polling timer while ids exist and stops it when none
 * remain. Each poll reads RSSI over BLE for every online device, while beacon broadcasts from the
 * filter manager are matched to a device by UUID. Nothing is registered until initDeviceListener
 * is called.
 */
package com.tuya.smart.rnplugin.tyrctpublicblebeaconmanager.manager;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.bluet.api.BeaconFilterSetting;
import com.tuya.smart.bluet.api.BeaconSignal;
import com.tuya.smart.bluet.api.BlueCommonService;
import com.tuya.smart.bluet.api.IBeaconFilterManager;
import com.tuya.smart.bluet.api.ITuyaBlueServicePlugin;
import com.tuya.smart.bluet.api.TuyaCombineDeviceUpdateListener;
import com.tuya.smart.businessinject.BusinessServiceHolder;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.rnplugin.tyrctpublicblebeaconmanager.check.BeaconDeviceChecker;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public enum BleBeaconManager {

    INSTANCE;

    /**
     * The timer thread iterates this list while listener callbacks add and remove ids, so a
     * copy-on-write list gives each loop a stable snapshot instead of a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<String> deviceIds = new CopyOnWriteArrayList<>();
    private Timer timer = new Timer();
    private BlueCommonService blueService;
    /**
     * Read and written by startScan and stopScan so a second start does not schedule a second
     * polling task.
     */
    private volatile boolean scanning = false;
    /**
     * Never scheduled itself; the wrapper tasks created in startScan call its run method on the
     * timer thread.
     */
    private TimerTask scanTask = new TimerTask() {
        @Override
        public void run() {
            if (deviceIds.size() > 0) {
                for (String id : deviceIds) {
                    DeviceBean deviceBean = BusinessServiceHolder.getInstance().getDeviceDataService().getDeviceBean(id);
                    if (deviceBean == null) {
                        continue;
                    }
                    // A device not online over BLE gets its dispatcher send state reset and no
                    // RSSI read.
                    if (!deviceBean.getCommunicationOnline(CommunicationEnum.BLE)) {
                        BeaconSignalDispatcher.INSTANCE.resetSendState(id);
                        continue;
                    }

                    ITuyaBlePlugin tuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
                    if (tuyaBlePlugin == null) {
                        // A missing plugin ends the whole pass rather than skipping one device,
                        // since it would be missing for every later id as well.
                        return;
                    }
                    // The RSSI arrives through a callback; failed reads are dropped, and the
                    // callback uses the bean looked up in this pass.
                    tuyaBlePlugin.getTuyaBleManager().readBleRssi(id,
                            (success, rssi) -> {
                                if (success) {
                                    BeaconSignalDispatcher.INSTANCE.receiveBeaconSignal(deviceBean, rssi);
                                }
                            });

                }
            }
        }
    };

    private TuyaCombineDeviceUpdateListener updateListener = new TuyaCombineDeviceUpdateListener() {
        @Override
        public void onDeviceUpdated(DeviceBean deviceBean) {
            if (deviceBean == null) {
                return;
            }
            if (BeaconDeviceChecker.getInstance().isBeaconDevice(deviceBean)) {
                if (!deviceIds.contains(deviceBean.getDevId())) {
                    deviceIds.add(deviceBean.getDevId());
                    addBeaconFilter(deviceBean.getDevId());
                }
                updateScanState();
            }
        }

        @Override
        public void onDeviceListUpdated(long gid, List<DeviceBean> deviceBeans) {
            // The list is rebuilt from the incoming beans; a null list leaves it empty.
            for (String id : deviceIds) {
                removeBeaconFilter(id);
            }
            deviceIds.clear();
            if (deviceBeans == null) {
                return;
            }
            for (DeviceBean bean : deviceBeans) {
                if (BeaconDeviceChecker.getInstance().isBeaconDevice(bean)){
                    // Duplicate beans in the incoming list yield one id and one filter.
                    if (!deviceIds.contains(bean.getDevId())){
                        deviceIds.add(bean.getDevId());
                        addBeaconFilter(bean.getDevId());
                    }
                }
            }
            updateScanState();
        }

        @Override
        public void onDeviceRemoved(String devId) {
            if (deviceIds.contains(devId)){
                deviceIds.remove(devId);
                removeBeaconFilter(devId);
            }
        }
    };

    private IBeaconFilterManager beaconFilterManager;

    /**
     * Either service may be absent; a null blueService or beaconFilterManager makes the methods
     * that use it skip their work.
     */
    BleBeaconManager() {
        blueService = (BlueCommonService) ServiceRouter.getInstance()
                .findService(BlueCommonService.class.getName());

        ITuyaBlueServicePlugin tuyaBlePlugin = PluginManager.service(ITuyaBlueServicePlugin.class);
        if (tuyaBlePlugin != null) {
            beaconFilterManager = tuyaBlePlugin.getBeaconFilterManager();
        }
    }

    private void onBeaconReceived(BeaconSignal signal) {
        for (String id : deviceIds) {
            DeviceBean deviceBean = BusinessServiceHolder.getInstance().getDeviceDataService().getDeviceBean(id);
            // Only the first matching device receives the signal; TextUtils.equals also counts two
            // null UUIDs as a match.
            if (deviceBean != null && signal != null && TextUtils.equals(deviceBean.getUuid(), signal.getUuid())) {
                BeaconSignalDispatcher.INSTANCE.receiveBeaconSignal(deviceBean, signal.getRssi());
                return;
            }
        }
    }


    private void addBeaconFilter(String devId) {
        if (beaconFilterManager != null) {
            // Each call builds a filter holding just this one device id.
            List<BeaconFilterSetting> filterSettings = Collections.singletonList(new BeaconFilterSetting.Builder().setDeviceId(devId).build());
            beaconFilterManager.addBeaconScanFilterMonitor(filterSettings);
        }
    }

    private void removeBeaconFilter(String devId) {
        if (beaconFilterManager != null) {
            List<BeaconFilterSetting> filterSettings = Collections.singletonList(new BeaconFilterSetting.Builder().setDeviceId(devId).build());
            beaconFilterManager.removeBeaconScanFilterMonitor(filterSettings);
        }
    }

    private void startScan() {
        if (scanning) {
            return;
        }
        // First run comes 500 ms after start, then every 500 ms at a fixed rate.
        scanning = true;
        // A TimerTask can only be scheduled once, so each start schedules a fresh wrapper
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                scanTask.run();
            }
        }, 500, 500);
    }

    private void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        // Cancelling drops the scheduled wrapper; a pass already running is allowed to finish.
        timer.cancel();
        // A cancelled Timer cannot schedule again
        timer = new Timer();
    }

    /**
     * Example: the first beacon id added takes the size from 0 to 1 and starts the timer; later
     * adds call startScan again, which returns at once because scanning is true.
     */
    private void updateScanState() {
        if (deviceIds.size() > 0) {
            startScan();
        } else {
            stopScan();
        }
    }

    public void initDeviceListener(){
        if (blueService != null){
            blueService.registerDeviceUpdateListener(updateListener);
        }
        if (beaconFilterManager != null) {
            // Beacons matched by the filters are routed to onBeaconReceived.
            beaconFilterManager.registerBeaconReceiveOnApplicationCreate(signal -> onBeaconReceived(signal));
        }
    }

}
