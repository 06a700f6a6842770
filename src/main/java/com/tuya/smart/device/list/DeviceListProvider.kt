/*
 * Hosts a device list whose pages live in a ViewPager2 supplied by the container. onCreate binds a
 * private lifecycle owner to the presenter, registers the data and error callbacks, and subscribes
 * to the refresh and scroll-to-top events. Refresh results flow through applyData into the
 * adapter. onViewCreated must run after onCreate, because it reads the data source set there to
 * find the pager, binds the adapter to it and adds an error layout beside it. Host lifecycle calls
 * are forwarded as events to the private lifecycle owner, so everything subscribed with it follows
 * this provider.
 */
package com.tuya.smart.device.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tuya.smart.asynclib.schedulers.ThreadPoolHolder
import com.tuya.smart.device.list.api.bean.DeviceListData
import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallbackWithError
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.device.list.api.ui.DeviceListState
import com.tuya.smart.device.list.api.ui.IDeviceDataApplyListener
import com.tuya.smart.device.list.api.ui.ListenersHolder
import com.tuya.smart.device.list.dp.DpController
import com.tuya.smart.device.list.manager.ExposureLifecycleObserver
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.block.common.CommonIntBlock
import com.tuya.smart.network.error.api.ErrorHandler
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.datasource.AbstractCleanShareDataSource
import com.tuya.smart.tydpcore.datasource.source.DeviceDataSourceType
import com.tuya.smart.tydpcore.datasource.source.ViewPager2Host
import com.tuya.smart.tydpcore.provider.base.BaseProvider
import com.tuya.smart.uispecs.component.LoadingDialogUtils
import com.tuya.smart.uispecs.component.util.ClickThrottle
import unnamed.DeviceLogger
import unnamed.EventTracker

class DeviceListProvider : BaseProvider(), OnDataReady, ListenersHolder {

    /**
     * Lazy fields read mContext on first use. The `!!` throws if the context is still null at that
     * point.
     */
    private val dpController: DpController by lazy { DpController(mContext!!) }

    /**
     * Needs an activity reachable from mContext, otherwise `activity!!` throws. It is first built
     * when onCreate binds it to the lifecycle owner.
     */
    private val presenter: DeviceListControllerImpl by lazy {
        val activity = mContext?.let { DeviceLogger.findActivity(it) }
        DeviceListControllerImpl(activity!!, dpController)
    }

    private val service: AbsDeviceListService? by lazy {
        ServiceLocator.get(AbsDeviceListService::class) as AbsDeviceListService?
    }

    /**
     * Throws if AbsDeviceListService is not registered, because the style provider is read through
     * `service!!`.
     */
    private val deviceListAdapter: DeviceListAdapter by lazy {
        DeviceListAdapter(
            LayoutInflater.from(mContext),
            presenter,
            service!!.getDeviceListConfig().deviceListStyleProvider
        )
    }

    private val dataCallback: DataCallback by lazy { DataCallback() }

    /**
     * Assigned at the start of onCreate. Any lifecycle callback or view callback before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner2

    private var applyListener: IDeviceDataApplyListener? = null

    private var errorView: View? = null
    private var viewPager: ViewPager2? = null

    /**
     * Shows exactly one of the two views: error true shows the error button and hides the pager.
     * Both fields are null before onViewCreated, so calls made earlier change nothing.
     */
    private fun changeViewVisibility(error: Boolean) {
        DeviceLogger.d("changeViewVisibility => error:$error")
        errorView?.visibility = if (error) View.VISIBLE else View.GONE
        viewPager?.visibility = if (error) View.GONE else View.VISIBLE
    }

    override fun onCreate(
        context: Context?,
        container: IContainer?,
        extParam: ExtParam
    ) {
        super.onCreate(context, container, extParam)
        DeviceLogger.d("DeviceListProvider => onCreate")
        lifecycleOwner = LifecycleOwner2()
        // Subscriptions below are tied to lifecycleOwner, and ON_CREATE is dispatched only at the
        // end of onCreate, after all of them are registered.
        LifecycleBinder().bind(lifecycleOwner, presenter)
        (ServiceLocator.get(AbsDeviceDataService::class) as AbsDeviceDataService?)
            ?.registerDataReadyCallback(dataCallback)

        (ServiceLocator.get(AbsHomeCommonLogicService::class) as AbsHomeCommonLogicService?)?.let {
            with(it) {
                registerBlock(CommonIntBlock(lifecycleOwner, "scroll_to_top", "direct"))
                // The onlyResume flag comes from the provider config and is false when the config
                // or the key is absent.
                subscribe(
                    "device_list_refresh",
                    lifecycleOwner,
                    extParam.config?.getBooleanValue("onlyResume") ?: false
                ) { result: DeviceListData ->
                    applyData(result.rooms, result.list)
                }
                // A value of 0 scrolls the list to the top; any other value resets the scroll
                // instead.
                subscribeInt("scroll_to_top", lifecycleOwner) {
                    if (it == 0) deviceListAdapter.scrollToTop() else deviceListAdapter.resetScroll()
                }
            }
        }

        service?.registerDataReady(context!!, lifecycleOwner, this)
        // If the container or the data source is missing, dataSource stays null and onViewCreated
        // skips all pager and error-view setup.
        dataSource =
            container?.getDataSourceManager()
                ?.getDataSource(DeviceDataSourceType::class.java) as AbstractCleanShareDataSource<ViewPager2Host, String>?
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // The state switch runs only when both the service and its state holder exist.
        service?.getDeviceListConfig()?.deviceListStateHolder?.switchState(
            DeviceListState.STATE_ACC_1,
            "start"
        )
    }

    /**
     * The adapter is detached from the service first, then callbacks are removed, and ON_DESTROY
     * goes last so lifecycle-bound subscriptions are released after that.
     */
    override fun onDestroy() {
        service?.setDeviceListAdapter(null)
        (ServiceLocator.get(AbsDeviceDataService::class) as AbsDeviceDataService?)
            ?.unregisterDataReadyCallback(dataCallback)
        DeviceLogger.d("DeviceListProvider => onDestroy")
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause() {
        DeviceLogger.d("DeviceListProvider => onPause")
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        DeviceLogger.d("DeviceListProvider => onResume")
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart() {
        DeviceLogger.d("DeviceListProvider => onStart")
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        DeviceLogger.d("DeviceListProvider => onStop")
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private var dataSource: AbstractCleanShareDataSource<ViewPager2Host, String>? = null

    override fun onViewCreated() {
        DeviceLogger.d("DeviceListProvider => onViewCreated")

        viewPager = dataSource?.getData()?.viewPager
        viewPager?.let { pager ->
            deviceListAdapter.bindPager(PagerWrapper(pager))
            // Selecting position 0 sends one extra tracking event. Every selection sends the
            // second event and is passed on to the adapter.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        EventTracker.track("4NO8ufDvZKwToTYY2AogA")
                    }
                    EventTracker.track("4u8FFj1aelqnwLIfBsDts")
                    deviceListAdapter.onPageSelected(position)
                }
            })
            pager.offscreenPageLimit = 7
            lifecycleOwner.lifecycle.addObserver(ExposureLifecycleObserver(pager))

            // Throws if the pager has no ViewGroup parent. The error layout goes into the same
            // parent.
            val parent = pager.parent as ViewGroup
            val errorLayout = LayoutInflater.from(mContext)
                .inflate(R.layout.device_list_error_layout, parent, false)
            val errorButton = errorLayout.findViewById<View>(R.id.errorView)
            // Retrying shows the loading dialog and asks for a refresh with the flag false.
            ClickThrottle.setOnClickListener(errorButton) {
                refresh(true, false)
            }
            errorView = errorButton
            parent.addView(errorLayout)

            // Keeps the pager drawn above the error layout; changeViewVisibility then decides
            // which of the two is visible.
            pager.bringToFront()
        }

        // The adapter is handed to the service even when no pager was found.
        service?.setDeviceListAdapter(deviceListAdapter)
    }

    /**
     * Becoming visible shows the loading dialog and refreshes with the flag true. Becoming hidden
     * still calls the refresh action, with false and no dialog.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        refresh(isVisibleToUser, isVisibleToUser)
    }

    /**
     * The listener is told before the adapter changes via onDataApply and after it via
     * onDataApplied, so it can bracket the update.
     */
    fun applyData(rooms: List<IRoomUIBean>, devices: List<HomeItemUIBean>) {
        applyListener?.onDataApply(rooms, devices)
        changeViewVisibility(false)
        mContainer?.onProviderReady(this)
        DeviceLogger.d("DeviceListProvider => onDataUpdate")
        deviceListAdapter.setData(rooms, devices)
        applyListener?.onDataApplied()
    }

    override fun setApplyListener(listener: IDeviceDataApplyListener) {
        applyListener = listener
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = deviceListAdapter

    override fun loadData() {
    }

    private inner class DataCallback : OnDeviceDataReadyCallbackWithError {

        override fun onDevicesReady(devices: List<DeviceBean>, groups: List<GroupBean>) {
        }

        /**
         * Hops to the main executor because it touches views and the container. The error view
         * appears only when the adapter is empty, so an existing list stays on screen. A message
         * is shown for any non-null code except the two excluded ones.
         */
        override fun onError(errorCode: String?, errorMsg: String?) {
            ThreadPoolHolder.mainExecutor().execute {
                mContainer?.onProviderReady(this@DeviceListProvider)
                changeViewVisibility(
                    deviceListAdapter.itemCount == 0
                )
                // these two codes are not reported to the user
                if (errorCode != null && errorCode != "1203431" && errorCode != "1203430") {
                    ErrorHandler.showError(mContext, errorCode, errorMsg)
                }
            }
        }
    }

    /**
     * Does nothing beyond the dialog when the service, its config or its refresh action is
     * missing.
     */
    private fun refresh(showLoading: Boolean, refreshFlag: Boolean) {
        if (showLoading) LoadingDialogUtils.show(mContext)
        service?.getDeviceListConfig()?.refreshAction?.refresh(refreshFlag)
    }
}
