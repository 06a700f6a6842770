/*
 * Maps a generic list of device-like items of type T into HomeItemUIBean entries held in a shared
 * container map keyed by item id, and keeps those entries current as DP values, online state and
 * update flags change. updateData must run first: it creates or reuses each entry and reports
 * progress through the listener. Later calls such as updateByDps, updateOnlineStatus,
 * updateInformation and setItemUpdating only modify entries that already exist. Per-type details
 * such as id, title, validity and the operate bean come from abstract hooks that subclasses
 * supply.
 */
package unnamed

import android.annotation.SuppressLint

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.commonbiz.api.iconfont.AbsIconFontService
import com.tuya.smart.commonbiz.bean.IClientParseBean
import com.tuya.smart.commonbiz.bean.IDpDisplayBean
import com.tuya.smart.commonbiz.bean.IDpParseBean
import com.tuya.smart.commonbiz.bean.IMultiBoolDpParseBean
import com.tuya.smart.device.list.api.OnDataMapperListener
import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.bean.SensorUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.IDeviceListDataSource
import com.tuya.smart.device.list.api.data.IDeviceMapper
import com.tuya.smart.device.list.api.data.IDeviceUIDataContainer
import com.tuya.smart.device.list.data.ICacheUpdater
import com.tuya.smart.device.list.data.business.IDeviceDataBusiness
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService

@SuppressLint("NewApi")
abstract class BaseDataMapper<T>(
    private val businessProxy: IDeviceDataBusiness,
    private val dataContainer: IDeviceUIDataContainer,
    private val cacheUpdater: ICacheUpdater,
    private val config: DeviceListConfig
) : IDeviceMapper<T> {

    companion object {
        private const val TAG = "BaseDataMapper"
    }

    /**
     * Holds the items from the most recent updateData call. It is only reassigned inside this
     * class.
     */
    var dataList: List<T> = ArrayList()
        private set
    private var listener: OnDataMapperListener<T>? = null

    /**
     * Each service is looked up on first access and may stay null, so every use goes through a
     * safe call.
     */
    private val homeCommonLogicService: AbsHomeCommonLogicService? by lazy { ServiceLocator.getService(AbsHomeCommonLogicService::class) }
    private val iconFontService: AbsIconFontService? by lazy { ServiceLocator.getService(AbsIconFontService::class) }
    val deviceService: AbsDeviceService? by lazy { ServiceLocator.getService(AbsDeviceService::class) }

    private fun getHomeItem(id: String): HomeItemUIBean? {
        return dataContainer.map[id]
    }

    /**
     * Returns true only when the mapping finished and at least one item has a nonzero update time.
     * It returns false when any item is invalid or no listener is set.
     */
    fun updateData(dataSource: IDeviceListDataSource): Boolean {
        // dataList is replaced before validation, so it keeps the new items even when this call
        // returns false.
        dataList = extractItems(dataSource)

        // 当数据项有非法数值时, 更新终止. 防错机制.
        dataList.forEach {
            // A single invalid item aborts the whole update before the listener is notified, so
            // the container is left untouched.
            if (!isValidItem(it)) {
                L.e(TAG, "has illegal data, stop update.")
                return false
            }
        }

        val onDataMapperListener = listener ?: return false
        onDataMapperListener.onMapStart()
        val hashDataMapper = dataContainer.map
        var shouldRefreshCache = false
        val showRoomInfo = config.roomFilter.showRoomInfo()
        dataList.forEach { data ->
            val dataId = dataIdOf(data)
            // Existing entries are reused and updated in place, and new ids get a fresh bean.
            // Entries whose ids are missing from the new list are left in the map.
            val homeItem = hashDataMapper[dataId] ?: HomeItemUIBean().apply { id = dataId }
            hashDataMapper[dataId] = homeItem
            // An exception while filling one item is swallowed, so the remaining items are still
            // mapped and the listener still receives onItemMapped for this item.
            try {
                fillHomeItem(data, homeItem, showRoomInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (updateTimeOf(data) != 0L) {
                shouldRefreshCache = true
            }
            onDataMapperListener.onItemMapped(this, data)
        }

        onDataMapperListener.onMapFinish()
        return shouldRefreshCache
    }

    /**
     * 填充 home item 的公共属性, 并更新dp信息
     */
    private fun fillHomeItem(data: T, item: HomeItemUIBean, showRoomInfo: Boolean) {
        item.roomSortId = roomSortIdOf(data)
        item.clientSortId = clientSortIdOf(data)
        item.title = titleOf(data)
        item.setShared(sharedOf(data))
        item.isOnline = onlineOf(data)
        item.setUpdating(updatingOf(data))
        item.bleOnlineStatus = bleOnlineStatusOf(data)
        item.isLocalDev = localDevOf(data)
        item.iconUrl = iconUrlOf(data)
        item.setBleXDeviceStatus(bleXDeviceStatusOf(data))

        // BLE info is filled only when the room filter asks for room info to be shown.
        if (showRoomInfo) {
            fillBleInfo(item, data)
        }

        // Sensor and DP info are refreshed only when the item has an operate bean. Otherwise the
        // previous lists on the entry remain.
        operateBeanOf(data)?.let {
            fillSensorList(it, item)
            fillDpsInfo(it, item)
        }
    }

    /**
     * 根据数据刷新在线状态与升级状态
     */
    fun updateOnlineStatus(data: T, online: Boolean) {
        if (!isValidItem(data)) {
            return
        }
        getHomeItem(dataIdOf(data))?.let {
            it.isOnline = onlineOf(data)
            it.bleOnlineStatus = bleOnlineStatusOf(data)
            it.setUpdating(updatingOf(data))
        }
    }

    fun fillDpsInfo(operateBean: IClientParseBean<*, *>, uiBean: HomeItemUIBean) {
        val msg = "updateHomeItemDpsInfo:${operateBean.getSwitchStatus()}"
        // Without DP operations the UI list is cleared to null, so the view shows no DP controls.
        if (operateBean.hasDpOperate()) {
            fillDeviceUiList(operateBean, uiBean)
        } else {
            uiBean.deviceUiBeanList = null
        }
        //更新开关状态
        uiBean.switchStatus =
            when (operateBean.getSwitchStatus()) {
                1 -> 1
                2 -> 2
                else -> 0
            }
    }

    private fun fillDeviceUiList(operate: IClientParseBean<*, *>, homeItemInfo: HomeItemUIBean) {
        // The existing list object is reused and cleared, so holders of that list see the new
        // contents.
        val uiList = homeItemInfo.deviceUiBeanList ?: ArrayList()
        uiList.clear()
        operate.getDpParseBeanList().forEachIndexed { index, dpParseBean ->
            val dpParse = operate.getDpParseBeanList()[index] as IDpParseBean
            val clientUIBean = ClientDpUiBean()
            clientUIBean.switchStatus = operate.getSwitchStatus()
            // Both status values stay null when no formula manager is configured.
            clientUIBean.status = config.dpFormulaManager?.applyFormula(homeItemInfo, dpParse, dpParse.status)
            clientUIBean.displayStatus =
                config.dpFormulaManager?.applyFormula(homeItemInfo, dpParse, dpParse.displayStatus)
            clientUIBean.title = dpParse.name
            clientUIBean.parentId = homeItemInfo.id
            clientUIBean.setOnline(homeItemInfo.isOnline())
            clientUIBean.id = dpParse.dpId
            // The index records the position in the parse list. For example, the third DP gets
            // index 2.
            clientUIBean.index = index
            // A DP is flagged boolean only when its type is exactly "bool".
            clientUIBean.setBoolDp("bool" == dpParse.type)
            clientUIBean.iconFontContent = iconFontService?.getIconFontContent(dpParse.iconFont)
            uiList.add(clientUIBean)
        }
        fillSensorList(operate, homeItemInfo)
        homeItemInfo.setDeviceUiBeanList(uiList)
    }

    fun fillSensorList(operateBean: IClientParseBean<*, *>, uiBean: HomeItemUIBean) {
        val sensorList = uiBean.sensorUIBeanList ?: ArrayList()
        sensorList.clear()
        operateBean.dpDisplayBeanList?.forEach {
            val dpDisplayBean = it as IDpDisplayBean
            val sensor = SensorUIBean()
            // The sensor icon keeps the raw iconFont value, whereas DP entries resolve it through
            // iconFontService.
            sensor.icon = dpDisplayBean.iconFont
            sensor.content =
                config.dpFormulaManager?.applyFormula(uiBean, dpDisplayBean, dpDisplayBean.displayStatus)
            sensorList.add(sensor)
        }
        uiBean.sensorUIBeanList = sensorList
    }

    /**
     * Returns false for an invalid item, a missing listener, or a bean with no DP operations,
     * switch or display beans. It returns true when the entry, the bean or the DP string is
     * missing, and also after handling.
     */
    fun updateByDps(data: T, devDpStr: String?): Boolean {
        if (!isValidItem(data)) {
            return false
        }

        val onDataMapperListener = listener ?: return false
        val homeItemInfo = getHomeItem(dataIdOf(data)) ?: return true
        val operate = findOperateBean(data) ?: return true

        if (!operate.hasDpOperate() && !operate.hasSwitch() && operate.dpDisplayBeanList.isNullOrEmpty()) {
            return false
        }

        val dpMap: Map<String, Any> = devDpStr?.let { DpsParser.parse(it) } ?: return true

        // When the formula manager reports that it handled the DPs, the default comparison is
        // skipped and only the cache is refreshed.
        if (config.dpFormulaManager?.handleDps(homeItemInfo, dpMap) == true) {
            refreshCache()
        } else {
            // 默认的处理更新dps数据. 并提供Mapper内的Parse Bean.
            if (checkDpChanged(operate, dpMap)) {
                applyDpUpdate(data, operate, homeItemInfo)
            } else {
                L.w(TAG, "dps no update.")
            }
        }

        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun checkDpChanged(operate: IClientParseBean<*, *>, dpParseMap: Map<String, Any?>): Boolean {
        var changedCount = 0
        // 普通的dp值
        operate.dpParseBeanList?.let {
            if (updateDpList(it as List<IDpParseBean>, dpParseMap)) {
                changedCount++
            }
        }
        // 多状态dp值
        if (operate.hasSwitch()) {
            val switchDpParseBean = operate.getSwitchDpParseBean()
            if (updateMultiBoolDp(switchDpParseBean, dpParseMap)) {
                changedCount++
            }
        }
        // 传感器的DP值变化
        operate.dpDisplayBeanList?.let {
            if (updateDpList(it as List<IDpParseBean>, dpParseMap)) {
                changedCount++
            }
        }

        return changedCount > 0
    }

    private fun updateDpList(dpParseBeanList: List<IDpParseBean>, dpMap: Map<String, Any?>): Boolean {
        var updateCount = 0
        dpParseBeanList.forEach { dpParseBean ->
            if (updateDpValue(dpParseBean, dpMap)) {
                updateCount++
            }
        }
        return updateCount > 0
    }

    /**
     * Compares each switch id against the map. If any value differs, the bean receives only the
     * entries for its own ids. For example, with ids [1,2] and map {"1":true,"5":3}, it receives
     * {"1":true}.
     */
    private fun updateMultiBoolDp(switchDpParseBean: IMultiBoolDpParseBean, dpParseMap: Map<String, Any?>): Boolean {
        val queryIds = switchDpParseBean.getDpIdList()?.map { it.toString() }
        var shouldUpdate = false
        queryIds?.forEach { id ->
            val newValue = dpParseMap[id]
            if (newValue != null && switchDpParseBean.getCurDpMapsValue()[id] != newValue) {
                shouldUpdate = true
            }
        }
        return if (shouldUpdate) {
            switchDpParseBean.updateCurDpMapValue(dpParseMap.filterKeys { queryIds!!.contains(it) })
            true
        } else {
            false
        }
    }

    private fun updateDpValue(dpParseBean: IDpParseBean, dpMap: Map<String, Any?>): Boolean {
        val newValue = dpMap[dpParseBean.getDpId()]
        // A null value or an unchanged value is ignored. For example, a map {"1":true} against a
        // stored false updates the value and returns true.
        if (newValue != null && newValue != dpParseBean.curDpValue) {
            dpParseBean.updateCurDpValue(newValue)
            return true
        }
        return false
    }

    private fun refreshCache() {
        cacheUpdater.refresh()
    }

    fun updateInformation(data: Any?) {
        if (data == null) {
            return
        }
        // Raw data is converted to T first. Items that cannot be converted or have no existing
        // entry are ignored, because no new entry is created here.
        toItem(data)?.let { item ->
            if (!isValidItem(item)) {
                L.e(TAG, "updateInformation data is illegal, stop update.")
                return
            }
            val dataId = dataIdOf(item)
            val showRoomInfo = config.roomFilter.showRoomInfo()
            getHomeItem(dataId)?.let {
                fillHomeItem(item, it, showRoomInfo)
            }
        }
    }

    /**
     * Sets the flag directly, unlike updateOnlineStatus, which derives it from the item.
     */
    fun setItemUpdating(data: T, updating: Boolean) {
        if (!isValidItem(data)) {
            return
        }
        getHomeItem(dataIdOf(data))?.let {
            it.setUpdating(updating)
        }
    }

    fun setListener(listener: OnDataMapperListener<T>?) {
        this.listener = listener
    }

    fun getConfig(): DeviceListConfig {
        return config
    }
}
