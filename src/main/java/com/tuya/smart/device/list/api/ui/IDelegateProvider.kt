package com.tuya.smart.device.list.api.ui

import android.content.Context
import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem
import unnamed.BaseDeviceCardAdapter

/**
 * 代理提供者
 */
interface IDelegateProvider {
    /**
     * 构造所有代理
     * @param context android上下文
     * @param isHomeMode 是否为家庭模式
     * @param controller 控制器接口
     * @return 渲染器列表
     */
    fun buildDelegates(
        context: Context,
        isHomeMode: Boolean,
        controller: IDeviceListController,
        roomUIBean: IRoomUIBean
    ): List<BaseDeviceCardAdapter>

    /**
     * 生成所有ui元素
     * @param homeItemBeans 首页原始数据
     */
    fun buildUiItems(
            config: DeviceListConfig,
            homeItemBeans: List<HomeItemUIBean>,
            room: IRoomUIBean
    ): List<IHomeUIItem>
}
