package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.api.IGetDataPointStatCallback;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.enums.DataPointTypeEnum;
import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * One device of the user's homes: its commands and who hears its reports.
 */
public interface ITuyaDevice {
    /** Keeps one listener; a second call is ignored until unRegisterDevListener. */
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    /** Sends data points (a JSON object by dp id) to the device. */
    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    /** Resets the device and takes it out of its home. */
    void resetFactory(IResultCallback callback);

    void onDestroy();

    /** The listener hears the data points by code. */
    void registerDeviceListener(IDeviceListener listener);

    void registerUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback callback);

    void registerWarnMessageListener(IWarningMsgListener listener);

    /** Sends data points by code. */
    void publishCommands(Map<String, Object> commands, IResultCallback callback);

    /** Sends data points by the way given. */
    void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback);

    void getDp(String dpId, IResultCallback callback);

    void getDpList(List<String> dpIds, IResultCallback callback);

    void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dps, IResultCallback callback);

    void queryData(String command, IResultCallback callback);

    void getDataPointStat(DataPointTypeEnum type, long startTime, int timeType, String dpId, IGetDataPointStatCallback callback);

    void getDeviceProperty(IPropertyCallback<Map> callback);

    void saveDeviceProperty(String code, String property, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void updateIcon(File file, IResultCallback callback);

    void requestWifiSignal(WifiSignalListener listener);

    boolean isMqttConnect();
}
