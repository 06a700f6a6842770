/*
 * Throttles device-list data updates and runs a staged "acceleration" refresh driven by the shared
 * DeviceListStateHandler. Each update from the data service first goes through interceptUpdate. In
 * ACC_1 it arms a 10-second timeout and, on an SDK response, dispatches at most 16 room-filtered
 * items. In ACC_2 it dispatches the full list at once. Otherwise updates reach a scheduler created
 * with 600 on the data-service looper. Every dispatch flattens the container map, applies the room
 * filter, deep-copies the items and posts a "device_list_refresh" event from a thread pool.
 * State-change, data-applied, error and timeout callbacks move the state back to NORMAL and
 * register or drop the UI observer.
 */
package com.tuya.smart.device.list

import android.os.Handler
import android.os.SystemClock
import com.tuya.smart.api.MicroContext
import com.tuya.smart.asynclib.schedulers.ThreadPoolHolder
import com.tuya.smart.device.list.api.bean.DeviceListData
import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.RoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.IDataUpdateListener
import com.tuya.smart.device.list.api.data.IDeviceUIDataContainer
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallbackWithError
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.device.list.api.ui.DeviceListState
import com.tuya.smart.device.list.api.ui.DeviceListStateHandler
import com.tuya.smart.device.list.api.ui.IDeviceDataApplyListener
import com.tuya.smart.device.list.api.ui.IDeviceListStateChangeListener
import com.tuya.smart.device.list.api.ui.IRoomFilter
import com.tuya.smart.device.list.api.util.ThrottleUpdate
import com.tuya.smart.device.list.api.util.ThrottledUpdateScheduler
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import unnamed.ServiceLocator
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

internal class ThrottleDataListener : IDataUpdateListener {

    /*
     * 极速刷新机制
     *
     * 1. 响应结束 => 开启异步线程计算数据 => 进入ACC阶段1刷新（acc_1_updating）
     * 2. 在ACC阶段2时执行补齐（acc_2_updating）
     * 3. 刷新UI完成，退出刚刚机制 （normal）
     * 异常机制：
     * 1. acc_1 超时 => quit Acc => enqueue refresh data
     * 2. acc_1 network error => quit Acc
     */

    private val dataService: AbsDeviceDataService? by lazy { ServiceLocator.getService(AbsDeviceDataService::class) }
    private val homeCommonLogicService: AbsHomeCommonLogicService? by lazy { ServiceLocator.getService(AbsHomeCommonLogicService::class) }
    private val deviceListService: AbsDeviceListService by lazy { ServiceLocator.getService(AbsDeviceListService::class)!! }

    private var dataContainer: IDeviceUIDataContainer? = null

    private val roomFilter: IRoomFilter by lazy { deviceListService.getDeviceListConfig().getRoomFilter()!! }

    /**
     * Synthetic "all devices" room with id -1. It is built once and passed to every
     * applyRoomFilter call.
     */
    private val allDeviceRoom by lazy {
        RoomUIBean().apply {
            name = getStringRes(R.string.ty_all_device)
            id = -1
        }
    }


    /**
     * Bound to the data-service looper. onDataUpdate returns early when that looper is null, so
     * creating the handler from interceptUpdate always finds one.
     */
    private val handler: Handler by lazy {
        val innerHandler: Handler = Handler(dataService!!.getLooper()!!)
        innerHandler
    }

    // ACC阶段1首批下发的设备数量
    private val baselineCount: Int = 16

    // acc_1 超时后切回 normal
    private val timeoutRunnable: Runnable by lazy {
        // One shared instance is needed so that hasCallbacks and removeCallbacks in
        // interceptUpdate find the runnable already posted.
        Runnable {
            ServiceLocator.log("ThrottleDataListener => acc timeout, switch back to normal state")
            stateHolder.switchState(DeviceListState.STATE_NORMAL, "timeout")
        }
    }

    /**
     * State shared through the list config. Every switchState here also reaches the listener
     * registered in init.
     */
    private val stateHolder: DeviceListStateHandler by lazy { deviceListService.getDeviceListConfig().getDeviceListStateHolder()!! }

    /**
     * At most one observer is registered at a time; registerUiObserver replaces any previous one.
     */
    private var uiObserver: UiObserver? = null

    /**
     * Building an instance subscribes to three sources: request errors, UI apply completion and
     * state changes.
     */
    init {

        dataService?.addDataReadyCallback(object : OnDeviceDataReadyCallbackWithError {
            override fun onDataReady(devices: List<DeviceBean>, groups: List<GroupBean>) {
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                ServiceLocator.log("ThrottleDataListener => request error: $errorMsg, switch back to normal state")
                if (dataService?.getLooper() != null) {
                    handler.removeCallbacks(timeoutRunnable)
                }
                // The "network_error" reason tells the NORMAL branch below not to call refresh
                // again.
                stateHolder.switchState(DeviceListState.STATE_NORMAL, "network_error")
            }
        })

        deviceListService.addDataApplyListener(object : IDeviceDataApplyListener {
            override fun onApplyData(
                rooms: List<IRoomUIBean>,
                devices: List<HomeItemUIBean>
            ) {
            }

            override fun onDataApplied() {
                // ACC_2_UPDATING ends only once the UI reports the dispatched data as applied.
                if (stateHolder.containsState(DeviceListState.STATE_ACC_2_UPDATING)) {
                    ServiceLocator.log("ThrottleDataListener => data applied, switch to normal state")
                    stateHolder.switchState(DeviceListState.STATE_NORMAL)
                }
            }

        })

        stateHolder.addStateChangeListener(object : IDeviceListStateChangeListener {
            override fun onStateChanged(
                oldState: DeviceListState,
                newState: DeviceListState,
                reason: String
            ) {
                ServiceLocator.log("ThrottleDataListener => state changed: old => $oldState, new => $newState")

                when (newState) {
                    DeviceListState.STATE_ACC_1 -> {
                        registerUiObserver()
                    }

                    DeviceListState.STATE_ACC_2 -> {
                        registerUiObserver()
                        // Starts a full reload. Its result comes back to onDataUpdate while the
                        // state is ACC_2 and is dispatched in full.
                        ServiceLocator.getService(AbsDeviceDataService::class)?.getDeviceDataApi()?.refresh()
                    }

                    DeviceListState.STATE_NORMAL -> {
                        unregisterUiObserver()
                        // Timeout and data-applied exits call refresh; a request error does not.
                        if ("network_error" != reason) {
                            ServiceLocator.getService(AbsDeviceDataService::class)?.getDeviceDataApi()?.refresh()
                        }
                    }

                    else -> {}
                }
            }

        })
    }

    /**
     * Created on the first update that is not intercepted and reused afterward.
     */
    private lateinit var throttle: ThrottledUpdateScheduler

    private fun getStringRes(res: Int): String {
        return MicroContext.getApplication().getString(res)
    }

    private fun unregisterUiObserver() {
        uiObserver?.let {
            UiObserverRegistry.removeObserver(observer = it)
        }
        uiObserver = null
    }

    private fun registerUiObserver() {
        uiObserver?.let {
            UiObserverRegistry.removeObserver(observer = it)
        }
        val newUiObserver = UiObserver(stateHolder)
        UiObserverRegistry.addObserver(newUiObserver)
        uiObserver = newUiObserver
    }

    override fun onDataUpdate(dataContainer: IDeviceUIDataContainer, isSdkResponse: Boolean) {

        // With no looper there is nowhere to run the throttled work, so the update is dropped.
        if (dataService?.getLooper() == null) {
            return
        }

        if (interceptUpdate(dataContainer, isSdkResponse)) {
            return
        }

        this.dataContainer = dataContainer
        dataService?.getLooper()?.let { looper ->
            // 节流器只创建一次，刷新时使用创建时传入的数据容器
            if (!this::throttle.isInitialized) {
                throttle = ThrottledUpdateScheduler(looper, 600, "ThrottleDataListener", object : ThrottleUpdate {
                    override fun update() {
                        applyContainer(dataContainer)
                    }
                })
            }
            // Each call asks the scheduler to run applyContainer; bursts of calls share the one
            // scheduler built with 600.
            throttle.requestUpdate()
        }
    }

    /**
     * Returns the same list when count is zero or negative or not smaller than the size. For
     * example, 20 items with count 16 give a new ArrayList of the first 16, not a view of the
     * source.
     */
    private fun <T> takeFirstN(list: List<T>, count: Int): List<T> {
        if (count <= 0 || count >= list.size) {
            return list
        }
        return ArrayList<T>(list.subList(0, count))
    }

    /**
     * Collects the map values in iteration order into a mutable list and hands it to the filter
     * with the all-device room before dispatch.
     */
    private fun applyContainer(dataContainer: IDeviceUIDataContainer) {

        val listRawData: MutableList<HomeItemUIBean> = java.util.ArrayList(dataContainer.getMap().size)
        for ((_, value) in dataContainer.getMap()) {
            listRawData.add(value)
        }
        roomFilter.applyRoomFilter(listRawData, allDeviceRoom)
        copyAndDispatch(dataContainer, listRawData)
    }

    private fun copyAndDispatch(
        dataContainer: IDeviceUIDataContainer,
        listRawData: List<HomeItemUIBean>
    ) {
        // Timing covers only the copy, because the event is sent on another thread.
        val startTime = SystemClock.elapsedRealtime()
        // The event gets new objects made by serialization, so later changes to the container's
        // beans do not reach it.
        val data: List<HomeItemUIBean> = deepCopyList(listRawData)
        val rooms: List<IRoomUIBean> = dataContainer.getRoomList()
        ThreadPoolHolder.getExecutor()
            .execute {
                homeCommonLogicService?.sendEvent(
                    "device_list_refresh", DeviceListData(
                        ArrayList(rooms), data
                    )
                )
            }
        ServiceLocator.log("ThrottleDataListener: copy data cost:" + (SystemClock.elapsedRealtime() - startTime) + "ms")
    }

    //会对数据进行deep copy，建议转换为传递引用方式
    private fun deepCopyList(sourceList: List<HomeItemUIBean>): List<HomeItemUIBean> {
        // Every item, and everything it references, must be Serializable, or writeObject throws.
        return ByteArrayOutputStream().use { bos ->
            ObjectOutputStream(bos).writeObject(sourceList)

            // 读取对象并转换为目标类型
            ObjectInputStream(ByteArrayInputStream(bos.toByteArray())).use {
                it.readObject() as List<HomeItemUIBean>
            }
        }
    }

    /**
     * Returns true when the update is handled or swallowed here and must not reach the throttle.
     * The UPDATING states are checked first, so they win over ACC_2 and ACC_1.
     */
    private fun interceptUpdate(dataContainer: IDeviceUIDataContainer, force: Boolean): Boolean {

        if (stateHolder.containsState(
                DeviceListState.STATE_ACC_2_UPDATING,
                DeviceListState.STATE_ACC_1_UPDATING
            )
        ) {
            ServiceLocator.log("ThrottleDataListener => state: intercept all")
            return true
        }

        if (stateHolder.containsState(DeviceListState.STATE_ACC_2)) {
            ServiceLocator.log("ThrottleDataListener => state: acc 2")
            // The state switches before applying, so updates arriving during the apply are
            // intercepted until onDataApplied.
            stateHolder.switchState(DeviceListState.STATE_ACC_2_UPDATING)
            applyContainer(dataContainer)
            return true
        }

        if (stateHolder.containsState(DeviceListState.STATE_ACC_1)) {
            // The timeout is posted only once per ACC_1 period, on the first update seen; later
            // updates do not push it back.
            if (!handler.hasCallbacks(timeoutRunnable)) {
                ServiceLocator.log("ThrottleDataListener => add timeout runner to message queue")
                handler.postDelayed(timeoutRunnable, 10000)
            }
            ServiceLocator.log("ThrottleDataListener => state: acc 1")
            // force is isSdkResponse. Non-SDK updates in ACC_1 only arm the timeout and are
            // otherwise swallowed.
            if (force) {
                handler.removeCallbacks(timeoutRunnable)
                val listRawData: MutableList<HomeItemUIBean> = java.util.ArrayList(dataContainer.getMap().size)
                for ((_, value) in dataContainer.getMap()) {
                    listRawData.add(value)
                }
                roomFilter.applyRoomFilter(listRawData, allDeviceRoom)
                // With 40 filtered items, the state becomes ACC_1_UPDATING and the first 16 are
                // sent. With 10 items, the state becomes ACC_2_UPDATING and all 10 are sent, so
                // onDataApplied then returns to NORMAL.
                if (listRawData.size > baselineCount) {
                    ServiceLocator.log("ThrottleDataListener => receive sdk response, switch to STATE_ACC_1_UPDATING")
                    stateHolder.switchState(DeviceListState.STATE_ACC_1_UPDATING)
                    copyAndDispatch(dataContainer, takeFirstN(listRawData, baselineCount))
                } else {
                    ServiceLocator.log("ThrottleDataListener => receive sdk response, device count is under baseline, switch to state: intercept all")
                    stateHolder.switchState(DeviceListState.STATE_ACC_2_UPDATING)
                    copyAndDispatch(dataContainer, listRawData)
                }
            }
            return true
        }

        // No acceleration state is active, so the update takes the normal throttled path.
        return false
    }

}
