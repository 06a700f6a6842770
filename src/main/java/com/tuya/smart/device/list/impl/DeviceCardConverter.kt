/*
 * Fills a home-screen device card's UI bean from a HomeItemUIBean, either in full or only for the
 * attributes reported as changed. convert picks the full path when payloads are null or empty.
 * Otherwise it collects Bundle keys that also appear in the item's attrsSet and reruns only the
 * binders tied to each key. Binders write visibility, text, colors and click listeners onto the
 * card bean, and the listeners forward clicks to the optional controller. Where applyOnlineState
 * runs after the switch and function binders, it has the last word: an offline or updating
 * non-group device loses its switch (unless shown as BLE offline) and its function area. Clicks on
 * bool DP functions pass through an Rx stream that lets at most one through every three seconds.
 */
package com.tuya.smart.device.list.impl

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.tuya.smart.api.MicroContext
import com.tuya.smart.device.list.R
import com.tuya.smart.device.list.api.bean.BleOnlineStatus
import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.ui.IDataToDeviceCardConvert
import com.tuya.smart.device.list.api.ui.IDeviceListController
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uibizcomponents.home.devicecard.api.IHomeDeviceCardUIBean
import com.tuya.smart.uibizcomponents.homedevicefunction.bean.HomeDeviceFunctionDataBean
import com.tuya.smart.uibizcomponents.homedevicefunction.listener.OnDeviceFunctionClickListener
import com.tuya.smart.utils.ColorUtil
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import unnamed.DeviceCardHelper
import unnamed.DeviceStatus2

/**
 * Open, and most binders are open, so a subclass can replace one part of the card binding and keep
 * the rest.
 */
open class DeviceCardConverter: IDataToDeviceCardConvert {

    override fun convert(
        homeItemUIBean: HomeItemUIBean,
        deviceCardUIBean: IHomeDeviceCardUIBean,
        payloads: List<Any>?,
        controller: IDeviceListController?
    ) {
        // A null or empty payload list carries no hint about what changed, so every part of the
        // card is rebound.
        if (payloads.isNullOrEmpty()) {
            // 全量绑定
            bindAll(homeItemUIBean, deviceCardUIBean, controller)
        } else {
            // 局部更新
            bindPartialUpdate(homeItemUIBean, deviceCardUIBean, payloads, controller)
        }
    }

    /**
     * 全量绑定卡片UI
     */
    open fun bindAll(
        bean: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean,
        controller: IDeviceListController?
    ) {
        //设备名称
        uiBean.setDeviceNameViewText(bean.title)
        //是否显示群组图标
        if (bean.isGroup) {
            // Set in both branches so a reused card bean never keeps the group icon from a
            // previous item.
            uiBean.groupIconViewVisible = View.VISIBLE
        } else {
            uiBean.groupIconViewVisible = View.GONE
        }
        //图片（服务器推荐图标&本地默认图标）
        bindIcon(bean, uiBean)
        //房间信息
        bindRoom(bean, uiBean)
        //切换按钮
        updateSwitchButtonStatus(bean, uiBean, controller)
        //推荐场景
        bindRecommendScene(bean, uiBean, controller)
        //状态信息
        bindStatus(bean, uiBean)
        //底部功能区
        bindFunctions(bean, uiBean, controller)
        //在线、离线、升级状态
        applyOnlineState(bean, uiBean, controller)
    }

    /**
     * 局部更新卡片UI
     */
    open fun bindPartialUpdate(
        data: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean,
        payloads: List<Any>,
        controller: IDeviceListController?
    ) {
        // 1. 收集所有变化的属性
        val changedAttrs = HashSet<String>()
        // Only Bundle payloads are read and any other payload type is skipped. Keys outside
        // data.attrsSet are dropped, and the HashSet means a key reported in several bundles is
        // handled once.
        for (payload in payloads) {
            if (payload is Bundle) {
                for (key in payload.keySet()) {
                    if (data.attrsSet.contains(key)) {
                        changedAttrs.add(key)
                    }
                }
            }
        }

        // 2. 遍历每个变化的属性，分别处理
        for (attr in changedAttrs) {
            // HashSet order is unspecified, and several attributes may rerun the same binders.
            // Keys with no branch here are ignored.
            when (attr) {
                "isQuickOpsExpand" -> {
                    // applyOnlineState comes after bindFunctions so that an offline or updating
                    // device has its freshly bound function area hidden again.
                    bindFunctions(data, uiBean, controller)
                    applyOnlineState(data, uiBean, controller)
                }

                "name" -> {
                    // 设备名称
                    uiBean.setDeviceNameViewText(data.title)
                    // Same group-icon rule as in bindAll, kept so a rename alone gives the same
                    // result as a full bind.
                    if (data.isGroup) {
                        uiBean.groupIconViewVisible = View.VISIBLE
                    } else {
                        uiBean.groupIconViewVisible = View.GONE
                    }
                }

                "quickOpList" -> {
                    // 快捷指令 -> 底部功能
                    bindFunctions(data, uiBean, controller)
                    applyOnlineState(data, uiBean, controller)
                    // bindStatus reruns because the status text comes from
                    // DeviceCardHelper.statusText on the same item.
                    bindStatus(data, uiBean)
                }

                "bleOnlineStatus" -> {
                    // A BLE change alters the switch icon, the function area and whether the
                    // status line is hidden, so all four parts are refreshed.
                    updateSwitchButtonStatus(data, uiBean, controller)
                    bindFunctions(data, uiBean, controller)
                    applyOnlineState(data, uiBean, controller)
                    bindStatus(data, uiBean)
                }

                "roomBelong" -> {
                    // 房间信息
                    bindRoom(data, uiBean)
                    // 房间信息变化可能影响分割线显示
                    bindStatus(data, uiBean)
                }

                "onlineStatus" -> {
                    applyOnlineState(data, uiBean, controller)
                    bindStatus(data, uiBean)
                }

                "upgradeStatus" -> {
                    bindFunctions(data, uiBean, controller)
                    applyOnlineState(data, uiBean, controller)
                    bindStatus(data, uiBean)
                }

                "monitor" -> {
                    // The switch is refreshed before applyOnlineState so that the unavailable
                    // state can override it.
                    bindStatus(data, uiBean)
                    updateSwitchButtonStatus(data, uiBean, controller)
                    applyOnlineState(data, uiBean, controller)
                }

                "switchStatus" -> {
                    // 开关状态：更新开关按钮 + 功能区可见性
                    bindStatus(data, uiBean)
                    // Both the switch icon and DeviceCardHelper.hasFunctions may depend on
                    // switchStatus, so the function area is rebuilt too.
                    updateSwitchButtonStatus(data, uiBean, controller)
                    bindFunctions(data, uiBean, controller)
                    applyOnlineState(data, uiBean, controller)
                }

                "scenerecommend" -> {
                    // 推荐场景
                    bindRecommendScene(data, uiBean, controller)
                }

                "iconUrl" -> {
                    // 设备图标
                    bindIcon(data, uiBean)
                }

                "sensorList" -> {
                    bindStatus(data, uiBean)
                }

                "hasQuickOps" -> {
                    // 快捷指令
                    bindFunctions(data, uiBean, controller)
                    applyOnlineState(data, uiBean, controller)
                }
            }
        }
    }

    open fun bindIcon(
        data: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean
    ) {
        // The placeholder is always the default icon. The default icon is also used as the image
        // when no URL exists; otherwise the URL is loaded.
        uiBean.deviceImageViewPlaceHolder = R.drawable.homepage_dev_default_icon
        if (data.iconUrl.isNullOrEmpty()) {
            uiBean.deviceImageViewIconRes = R.drawable.homepage_dev_default_icon
        } else {
            uiBean.deviceImageViewIconUri = data.iconUrl
        }
    }

    open fun bindRoom(
        data: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean
    ) {
        // Text is written even when null or empty; the visibility below decides whether it shows.
        uiBean.roomViewText = data.roomBelong

        if (data.roomBelong.isNullOrEmpty()) {
            uiBean.roomViewVisible = View.GONE
        } else {
            uiBean.roomViewVisible = View.VISIBLE
        }
    }

    open fun bindStatus(
        data: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean
    ) {
        val isSharedDevice = DeviceCardHelper.isSharedDevice(data)
        // BLE offline hides the status line only for non-shared devices; a shared BLE-offline
        // device still shows its status.
        val isBleOffline = data.bleOnlineStatus == BleOnlineStatus.BLE_OFFLINE && !isSharedDevice
        val statusInfo = DeviceCardHelper.statusText(data, isSharedDevice)
        // Hiding also clears the text, so a recycled card shows no stale status.
        if (statusInfo.isNullOrEmpty() || isBleOffline) {
            uiBean.divideViewVisible = View.GONE
            uiBean.statusViewText = ""
            uiBean.statusViewVisible = View.GONE
        } else {
            // The divider sits between room and status, so it shows only when both are present.
            // This is why a roomBelong change also reruns bindStatus.
            if (!data.roomBelong.isNullOrEmpty()) {
                uiBean.divideViewVisible = View.VISIBLE
            } else {
                uiBean.divideViewVisible = View.GONE
            }
            // ALERT uses the theme's M2 color; WARNING and OFFLINE share a fixed opaque ARGB
            // color; every other level uses the B3 theme's n3 color.
            uiBean.statusViewTextColor = when (DeviceCardHelper.statusLevel(data, isSharedDevice)) {
                DeviceStatus2.ALERT -> TyTheme.getM2()
                DeviceStatus2.WARNING, DeviceStatus2.OFFLINE -> 0xFFFFA000.toInt()
                else -> TyTheme.B3().n3
            }
            uiBean.statusViewText = statusInfo
            uiBean.statusViewVisible = View.VISIBLE
            // Falls back to Typeface.DEFAULT when the helper gives null.
            uiBean.statusViewTypeface = DeviceCardHelper.statusTypeface(data) ?: Typeface.DEFAULT
        }
    }

    private fun isSwitchOn(data: HomeItemUIBean): Boolean {
        // Any nonzero value counts as on, so 1 and 2 both count as on for visibility here.
        val isSwitchOn = data.switchStatus != 0
        return isSwitchOn
    }

    open fun updateSwitchButtonStatus(
        data: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean,
        controller: IDeviceListController?,
        switchStatus: Boolean? = null
    ) {
        // BLE offline wins over every other state and over the switchStatus argument: the
        // bluetooth icon is shown with no click listener.
        if (data.bleOnlineStatus == BleOnlineStatus.BLE_OFFLINE) {
            uiBean.switchViewIconFontKey = "home_card_bluetooth_IC5_N6"
            uiBean.switchViewTextColor = ColorUtil.parseColor(uiBean.featureBean?.bleOfflineColor)
            uiBean.switchViewClickListener = null
            uiBean.switchViewVisible = View.VISIBLE
        } else if ((switchStatus ?: isSwitchOn(data)) && DeviceCardHelper.canSwitch(
                data,
                DeviceCardHelper.isSharedDevice(data)
            )
        ) {
            // Reached only when the effective on flag (the argument, or else isSwitchOn) is true
            // and canSwitch allows it. Only a stored value of exactly 1 gets the on icon, so a
            // value of 2, or an argument of true with a stored 0, shows the off icon while the
            // button stays visible.
            if (data.switchStatus == 1) {
                uiBean.switchViewIconFontKey = "home_card_switch_on_IC5_M3"
                uiBean.switchViewTextColor = ColorUtil.parseColor(uiBean.featureBean?.switchOpenColor)
            } else {
                uiBean.switchViewIconFontKey = "home_card_switch_off_IC5_N6"
                uiBean.switchViewTextColor = ColorUtil.parseColor(uiBean.featureBean?.switchCloseColor)
            }

            // The lambda captures the data bound at this moment; a later bind replaces the
            // listener with one for the new item.
            uiBean.switchViewClickListener = View.OnClickListener {
                controller?.onSwitchClick(data)
            }
            uiBean.switchViewVisible = View.VISIBLE
        } else {
            uiBean.switchViewVisible = View.GONE
        }
    }

    private fun bindRecommendScene(
        data: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean,
        controller: IDeviceListController?
    ) {
        // A missing scene or blank name hides the row and clears both the text and the listener,
        // so a reused card cannot fire an old scene click.
        if (data.sceneRecommendUIBean != null && !data.sceneRecommendUIBean.name.isNullOrEmpty()) {
            uiBean.recommendSceneViewVisible = View.VISIBLE
            uiBean.recommendSceneViewText = data.sceneRecommendUIBean.name
            uiBean.recommendViewClickListener = View.OnClickListener {
                controller?.onRecommendSceneClick(data)
            }
        } else {
            uiBean.recommendSceneViewVisible = View.GONE
            uiBean.recommendSceneViewText = ""
            uiBean.recommendViewClickListener = null
        }
    }

    open fun bindFunctions(
        bean: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean,
        controller: IDeviceListController?
    ) {
        //箭头+文本按钮
        val hasFunctions = DeviceCardHelper.hasFunctions(bean)
        // The label is always the same string; only the arrow icon key below reflects expanded or
        // collapsed.
        uiBean.devFunctionTextViewText =
            MicroContext.getApplication().getString(R.string.device_functions_off)
        if (hasFunctions) {
            uiBean.functionArrowViewVisible = View.VISIBLE
            uiBean.functionArrowViewClickListener = View.OnClickListener {
                controller?.onFunctionArrowClick(bean)
            }
            uiBean.devFunctionTextViewVisible = View.VISIBLE
            uiBean.devFunctionTextViewClickListener = View.OnClickListener {
                controller?.onFunctionTextClick(bean)
            }
            uiBean.deviceFunctionItemTypeface = DeviceCardHelper.functionTypeface()
            // The item click listener is installed before the list data is set, and it is set even
            // while the list is collapsed.
            bindDeviceFunctions(bean, uiBean, controller)
            //数据
            if (bean.isShowAllSubItems) {
                // Expanded: an up arrow, and the list is shown with data converted from
                // deviceUiBeanList.
                uiBean.devFunctionTextViewIconFontKey = "home_card_arrow_up_IC3_N4"
                uiBean.setDevFunctionRecyclerViewVisible(View.VISIBLE)
                //数据
                uiBean.setDevFunctionRecyclerViewData(toFunctionDataList(bean.deviceUiBeanList))
            } else {
                uiBean.devFunctionTextViewIconFontKey = "home_card_arrow_down_IC3_N4"
                uiBean.setDevFunctionRecyclerViewVisible(View.GONE)
                // Collapsed: the list data is cleared as well as hidden.
                uiBean.setDevFunctionRecyclerViewData(null)
            }
        } else {
            // No functions means the arrow, label, list and all three listeners are cleared.
            hideDeviceFunctions(bean, uiBean)
        }
    }

    private fun bindDeviceFunctions(
        bean: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean,
        controller: IDeviceListController?
    ) {
        var listener: OnDeviceFunctionClickListener? = null
        // create runs synchronously on subscribe, so the listener is assigned before it is handed to the card
        Observable
            .create<HomeDeviceFunctionDataBean> {
                // Bool DPs are routed through the emitter so that they are throttled. Other DPs
                // call onDeviceFunctionClick directly, with no throttling.
                listener = OnDeviceFunctionClickListener { dataBean ->
                    if (dataBean.isBoolDp) {
                        /*
                            Bool型dp类型不做UI本地翻转，返回到dpList里重新刷新
                        */
                        // rx事件节流
                        it.onNext(dataBean)
                    } else {
                        onDeviceFunctionClick(bean, dataBean, controller)
                    }
                }
            }
            .throttleFirst(3000, TimeUnit.MILLISECONDS)
            .subscribe({
                // throttleFirst passes the first bool click and drops the rest for 3000 ms. For
                // example, taps at 0 s, 1 s and 3.5 s send onDpClick twice.
                onDeviceFunctionClick(bean, it, controller)
            },{
                // A stream error is only printed; it is not reported to the controller.
                it.printStackTrace()
            }
            )
        // Each bind creates a new stream and listener, replacing whatever listener the card bean
        // held before.
        uiBean.deviceFunctionItemClickListener = listener
    }

    private fun applyOnlineState(
        bean: HomeItemUIBean, uiBean: IHomeDeviceCardUIBean, controller: IDeviceListController?
    ) {

        // Groups are never treated as offline or updating, whatever their flags say.
        val isOffline = !bean.isOnline && !bean.isGroup
        val isUpdating = bean.isUpdating && !bean.isGroup
        if (isOffline || isUpdating) {
            bindUnavailableState(bean, uiBean)
        }else{
            bindOnlineState(bean, uiBean, controller)
        }
    }

    /**
     * The switch is forced off, so it stays only as the BLE-offline bluetooth icon and is hidden
     * otherwise. The function area is cleared.
     */
    open fun bindUnavailableState(
        data: HomeItemUIBean, uiBean: IHomeDeviceCardUIBean
    ) {
        //开关
        updateSwitchButtonStatus(data, uiBean, null, false)
        //功能区
        hideDeviceFunctions(data, uiBean)
    }

    /**
     * Rebinds the switch and the function area from current data; bindAll has already bound them,
     * so they are bound twice in a full bind.
     */
    open fun bindOnlineState(
        data: HomeItemUIBean, uiBean: IHomeDeviceCardUIBean, controller: IDeviceListController?
    ) {

        //开关
        updateSwitchButtonStatus(data, uiBean, controller)
        //底部功能区
        bindFunctions(data, uiBean, controller)
    }

    /**
     * Listeners are nulled along with visibility so that a hidden or reused card cannot route
     * clicks to a stale item.
     */
    open fun hideDeviceFunctions(
        data: HomeItemUIBean,
        uiBean: IHomeDeviceCardUIBean
    ) {
        uiBean.functionArrowViewVisible = View.GONE
        uiBean.functionArrowViewClickListener = null
        uiBean.devFunctionTextViewVisible = View.GONE
        uiBean.devFunctionRecyclerViewVisible = View.GONE
        uiBean.devFunctionRecyclerViewData = null

        uiBean.devFunctionTextViewClickListener = null
        uiBean.deviceFunctionItemClickListener = null
    }

    open fun onDeviceFunctionClick(
        data: HomeItemUIBean,
        dataBean: HomeDeviceFunctionDataBean,
        controller: IDeviceListController?
    ) {
        //回调给外部处理

        val clientDpUiBean = ClientDpUiBean()
        // Only parentId and id are copied, so the controller identifies the DP by these two fields
        // alone.
        clientDpUiBean.parentId = dataBean.parentId
        clientDpUiBean.id = dataBean.id
        controller?.onDpClick(data, clientDpUiBean)
    }


    /**
     * Never returns null: null or empty input gives a new empty list.
     */
    open fun toFunctionDataList(list: List<ClientDpUiBean>?): List<HomeDeviceFunctionDataBean> {
        val dataList = mutableListOf<HomeDeviceFunctionDataBean>()
        if (list.isNullOrEmpty()) {
            return dataList
        }
        list.forEach {
            val dst = HomeDeviceFunctionDataBean()
            dst.parentId = it.parentId
            dst.id = it.id
            dst.title = it.title
            dst.titleColor = it.nameColor
            dst.status = it.status
            dst.statusColor = it.statusColor
            dst.icon = it.iconFontContent
            // iconColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or the
            // conversion throws.
            dst.iconColor = Color.parseColor(it.iconColor)
            // 兼容BoolDp的样式
            dst.isBoolDp = it.isBoolDp
            if (it.isBoolDp) {
                // Bool DPs carry a description key in place of a visible description; every other
                // DP gets an empty one.
                dst.description = "homepage_fold_switch"
            } else {
                dst.description = ""
            }
            dataList.add(dst)
        }
        return dataList
    }

    companion object
}
