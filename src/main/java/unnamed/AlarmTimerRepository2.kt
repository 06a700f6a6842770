/*
 * Adapts alarm timers to the timer use case's repository contract by forwarding each call to
 * timerService, which it reaches through the AbsTimerService handed to BaseTimerRepository.
 * Queries use the device ID fixed at construction, while status updates and deletions use the
 * devId each call passes in, so the two can address different devices. Deletion is a status update
 * with DELETE, so both go through the same service call.
 */
package unnamed

import android.annotation.SuppressLint

import com.tuya.smart.android.ble.ITuyaBleManager
import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timing.api.bean.BleTimerUTCBean
import com.tuya.smart.timing.api.callback.ITuyaSmartResultCallback
import com.tuya.smart.timing.api.usecase.ITimerUseCase

open class AlarmTimerRepository2(mService: AbsTimerService, private val devId: String?): BaseTimerRepository(mService), ITimerUseCase.IRepository<AlarmTimerBean>{

    override fun queryTimers(
        gwid: String,
        callback: ITuyaSmartResultCallback<List<AlarmTimerBean>>
    ) {
        // Always queries with the DEVICE type; the stored devId is nullable and is passed on as it
        // is, together with gwid.
        timerService.queryTimerList(
            devId,
            gwid,
            TimerDeviceTypeEnum.DEVICE,
            callback
        )
    }


    override fun updateTimers(
        devId: String,
        ids: List<String>,
        status: TimerUpdateEnum,
        callback: ITuyaSmartResultCallback<Boolean>
    ) {

        // Unlike queryTimers, the device type here comes from getTimerDeviceType for this call's
        // devId.
        timerService.updateTimerStatus(
            devId,
            getTimerDeviceType(devId),
            ids,
            status,
            callback
        )
    }

    override fun deleteTimers(
        devId: String,
            ids: List<String>,
            callback: ITuyaSmartResultCallback<Boolean>
    ) {
        // Removal shares updateTimers' path, so it also uses getTimerDeviceType for this devId.
        updateTimers(devId, ids, TimerUpdateEnum.DELETE, callback)
    }

    @SuppressLint("CheckTODO")
    override fun getBleManager(): ITuyaBleManager {
        TODO("Not yet implemented")
    }

    @SuppressLint("CheckTODO")
    override fun queryBleTimerUtc(
        devId: String,
        ids: List<String>?,
        callback: ITuyaSmartResultCallback<BleTimerUTCBean>
    ) {
        TODO("Not yet implemented")
    }

    override fun getDeviceBean(groupId: String): DeviceBean? {
        // The groupId is used as the lookup key; a null from the service reaches the caller
        // unchanged.
        return timerService.getDeviceBean(groupId)
    }
}
