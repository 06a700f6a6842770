/*
 * Declares the suspend operations to query, update and delete a device's offline reminder and to
 * fetch the reminder's device id, each returning a CoroutineResult instead of using callbacks.
 */
package com.tuya.smart.device.offlinereminder.usecase.api.usecase

import unnamed.CoroutineResult

interface IDevOfflineReminderUsecase
{
    /**
     * 查询离线提醒
     */
    suspend fun queryOfflineReminder( devId: String?): CoroutineResult<Boolean>

    /**
     * 更新离线提醒
     */
    suspend fun updateOfflineReminder(devId: String?, curState: Boolean): CoroutineResult<Boolean>

    /**
     * 获取离线提醒的devId
     */
    suspend fun fetchOfflineDeviceId(): CoroutineResult<String>

    /**
     * 删除离线提醒
     */
    suspend fun deleteOfflineReminder(devId: String?): CoroutineResult<Boolean>
}
