/*
 * Adapts the ITimerUseCase repository contract for AlarmTimerBean to the AbsTimerService held by
 * the base class, always passing TimerDeviceTypeEnum.DEVICE as the device type. Listing reads gwId
 * and devId from the constructor. Status changes forward the caller's devId and id list with a
 * TimerUpdateEnum, and deletion goes through that same update path.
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

@Deprecated("")
class AlarmTimerRepository (mService: AbsTimerService, private val gwId: String?, private var devId: String): BaseTimerRepository(mService),
    ITimerUseCase.IRepository<AlarmTimerBean> {

    @SuppressLint("CheckTODO")
    override fun a(devId: String, ids: MutableList<String>?, callback: ITuyaSmartResultCallback<BleTimerUTCBean>) {
        TODO("Not yet implemented")
    }

    /**
     * Uses the gwId and devId given to the constructor, not the gwid argument, so every call lists
     * the same device whatever gateway id is passed.
     */
    override fun e(gwid: String, callback: ITuyaSmartResultCallback<MutableList<AlarmTimerBean>>) {
        getTimerService().c2(gwId, devId,TimerDeviceTypeEnum.DEVICE, callback)
    }

    override fun f(devId: String, ids: MutableList<String>,status: TimerUpdateEnum ,callback: ITuyaSmartResultCallback<Boolean>) {
        getTimerService().i2(devId,TimerDeviceTypeEnum.DEVICE, ids,status, callback)

    }

    /**
     * Deleting is a status update with TimerUpdateEnum.DELETE, so any change to how f forwards its
     * arguments also changes how deletes reach the service.
     */
    override fun g(devId: String, ids: MutableList<String>, callback: ITuyaSmartResultCallback<Boolean>) {
        f(devId, ids, TimerUpdateEnum.DELETE,callback)
    }

    @SuppressLint("CheckTODO")
    override fun getBleManager(): ITuyaBleManager {
        TODO("Not yet implemented")
    }

    @SuppressLint("CheckTODO")
    override fun getDeviceBean(groupId:String): DeviceBean? {
        TODO("Not yet implemented")
    }
}
