/*
 * Provides the home page's sticky room tab bar. It inflates the layout returned by getPageSize,
 * binds the tab strip in that layout to the ViewPager held by the container's
 * ViewPager2DataSource, then themes and styles the strip. Room-list changes refresh the strip,
 * while applied device data and each family-info value trigger loadInitialData. Listeners are
 * registered with the device-list service in initialize and removed when the lifecycle reaches
 * ON_DESTROY. The tab view exists only after onViewCreated, so callbacks that arrive earlier find
 * roomTab null and leave it untouched.
 */
package com.tuya.smart.homepage.sticky

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.tuya.smart.TYThemeUtil
import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.device.list.api.ui.IDeviceDataApplyListener
import com.tuya.smart.device.list.api.ui.IRoomListChangeListener
import com.tuya.smart.home.theme.api.AbsHomeThemeService
import com.tuya.smart.homepage.R
import com.tuya.smart.homepage.SimpleProvider
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.UpdateDelegate
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.AbsHomeDataService
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.datasource.AbstractCleanShareDataSource
import com.tuya.smart.tydpcore.datasource.source.ViewPager2DataSource
import com.tuya.smart.tydpcore.datasource.source.ViewPager2Host
import com.tuya.smart.uibizcomponents.homeRoomTab.TYHomeRoomTab
import com.tuya.smart.uispecs.component.util.ClickThrottle

import unnamed.LogUtil

class RoomTabProvider : SimpleProvider(),
    UpdateDelegate<ViewPager2Host> {

    /**
     * Null until onViewCreated finds it; listener callbacks reach it only through safe calls.
     */
    private var roomTab: TYHomeRoomTab? = null
    /**
     * Set once in initialize; it stays null if the container has no data source manager, and then
     * getCurrentSource and getInitialData return null.
     */
    private var dataSource : AbstractCleanShareDataSource<ViewPager2Host, String>? = null
    /**
     * Holds the latest value from the family-info LiveData and is updated before loadInitialData
     * runs.
     */
    private var familyInfoCompleted = false
    override fun getPageSize(): Int {
        return R.layout.homepage_room_tab_new
    }

    /**
     * Both listeners are lazy, so register and unregister receive the same instance and the
     * ON_DESTROY removal matches what initialize added.
     */
    private val roomListListener by lazy { RoomListListener(provider = this) }
    private val deviceListListener by lazy { DeviceListListener(provider = this) }

    class RoomListListener constructor(private val provider: RoomTabProvider) : IRoomListChangeListener {
        override fun onRoomListChanged(list: List<IRoomUIBean>) {
            provider.roomTab?.notifyDataSetChanged()
        }

    }

    class DeviceListListener constructor(private val provider: RoomTabProvider) : IDeviceDataApplyListener {
        override fun onDeviceDataApplied(
            rooms: List<IRoomUIBean>,
            devices: List<HomeItemUIBean>
        ) {
            // Any applied device data re-runs the provider's initial load; the rooms and devices
            // passed in are not read here.
            provider.loadInitialData()
        }

        override fun onDeviceDataCleared() {
        }

    }

    override fun getInitialData(): ViewPager2Host? {
        return getCurrentSource()
    }

    fun getCurrentSource() : ViewPager2Host? {
        return dataSource?.getData()
    }

    override fun initialize(
        context: Context?,
        provider: IContainer?,
        extParam: ExtParam
    ) {
        super.initialize(context, provider, extParam)
        dataSource = provider?.getDataSourceManager()?.getDataSource(ViewPager2DataSource::class.java)

        // Observing with this provider as the lifecycle owner limits delivery to its active
        // lifecycle; each emitted value, true or false, triggers a reload.
        ServiceLocator.let(AbsHomeDataService::class)?.getHomeDataApi()?.familyInfoCompletedLiveData()?.observe(this){
            onFamilyInfoCompleted(it);
        }

        ServiceLocator.let(AbsDeviceListService::class)?.let {
            it.registerRoomListChangeListener(roomListListener)
            it.registerDeviceDataApplyListener(deviceListListener)
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Unregistration is tied to ON_DESTROY of this provider's lifecycle, pairing with the
        // registration done in initialize.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                ServiceLocator.let(AbsDeviceListService::class)?.let {
                    it.unregisterRoomListChangeListener(roomListListener)
                    it.unregisterDeviceDataApplyListener(deviceListListener)
                }
            }
        })
    }

    private fun onFamilyInfoCompleted(completed : Boolean){
        familyInfoCompleted = completed
        loadInitialData()
    }

    override fun onViewCreated(view: View) {
        LogUtil.d("RoomTabProvider => viewInflated")
        // The layout must contain a TYHomeRoomTab with this id, and context must be set, or the
        // non-null assertions below throw.
        roomTab = view.findViewById(R.id.pager_sliding_tab)
        ServiceLocator.let(AbsHomeCommonLogicService::class)?.setMoreClickBlock(MoreClickBlock(context!!, this,roomTab!!.getMMoreIcon()))
        ClickThrottle.setOnClick(roomTab!!.getMMoreIcon()) {
            ServiceLocator.let(AbsHomeCommonLogicService::class)?.handleEvent("home_hub_more")
        }
        // If there is no host, or the host has no ViewPager yet, the tab strip stays unbound.
        getCurrentSource()?.apply {
            getViewPager()?.let { roomTab?.setViewPager(it) }
        }

        // 主题注入
        ServiceLocator.let(AbsHomeThemeService::class)?.run {
            applyTheme(roomTab!!, "home_room_list")
            // The gradient view is themed under the same key but through
            // StickyDrawableTransformer; getGradientView must not return null here.
            applyTheme(roomTab!!.getGradientView()!!, "home_room_list", StickyDrawableTransformer())
        }

        roomTab?.getMTab()?.apply {
            // Sizes are given in dp and converted to pixels, so on a screen with density 3 the 2
            // dp radius becomes 6 px.
            tabsConfig?.styleBean?.indicatorLineRadius = TYThemeUtil.dp2px(this@RoomTabProvider.context, 2f)
            tabsConfig?.styleBean?.vItemPadding = TYThemeUtil.dp2px(this@RoomTabProvider.context, 3f)
            // Selected tabs use theme colour n1 and unselected tabs use n3, both taken from the B2
            // palette.
            selectTextColor = TyTheme.B2().n1
            unSelectTextColor = TyTheme.B2().n3
            // 需要重新定义tab在被选中时下方线条的宽度和高度
            indicatorLineWidth = TYThemeUtil.dp2px(this@RoomTabProvider.context, 20f)
            indicatorLineHeight = TYThemeUtil.dp2px(this@RoomTabProvider.context, 4f)

            indicatorLineColor = TyTheme.m1
        }
    }
}
