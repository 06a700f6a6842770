/*
 * Timers of a device, grouped under a task name. A builder adds or updates one timer, the list
 * call returns them, and the status calls switch a whole task or chosen timer ids, as the update
 * enum says.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.List;

/** The timers of a device's task (its category) on the cloud's clock service. */
public interface ITuyaCommonTimer {
    void addTimer(TuyaTimerBuilder builder, IResultCallback resultCallback);

    void getTimerList(String taskName, String devId, TimerDeviceTypeEnum deviceTypeEnum, ITuyaDataCallback<TimerTask> dataCallback);

    void updateCategoryTimerStatus(String taskName, String devId, TimerDeviceTypeEnum deviceTypeEnum, TimerUpdateEnum updateEnum, IResultCallback resultCallback);

    void updateTimer(TuyaTimerBuilder builder, IResultCallback resultCallback);

    /**
     * Acts on the listed timer ids alone, where updateCategoryTimerStatus acts on the whole task.
     */
    void updateTimerStatus(String devId, TimerDeviceTypeEnum deviceTypeEnum, List<String> timerIds, TimerUpdateEnum updateEnum, IResultCallback resultCallback);
}
