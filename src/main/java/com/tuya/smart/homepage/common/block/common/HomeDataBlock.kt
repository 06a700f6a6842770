/*
 * Loads the home page's data on request and broadcasts the result under "home_data". A bundle sent
 * to that key reaches handleAction, which either asks the device data API for data (from cache if
 * the bundle asks) or refreshes that cache. The answer comes back through DataRequestCallback into
 * onLoadSuccess or onLoadFailed. Both fill one shared HomeDataWrapper, dismiss the loading dialog
 * and send the wrapper as the block's state; only success also tells the container that
 * "home_data" has loaded.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.device.list.api.data.IDeviceDataApi
import com.tuya.smart.device.list.api.data.IDeviceListDataSource
import com.tuya.smart.device.list.api.data.IDeviceRequestCallback
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.api.LogUtil
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.uispecs.component.LoadingDialogUtils

class HomeDataBlock(private val activity: FragmentActivity, private val container: LogicContainer):
    ObservableBaseLogicBlock<HomeDataWrapper>(activity, "home_data") {
    /**
     * The hash code in the tag tells apart the logs of blocks on different activities.
     */
    private val tag = HomeDataBlock::class.java.simpleName + " : " + hashCode()
    /**
     * Looked up on first use; with no AbsDeviceDataService it stays null, and load and cache
     * actions then do nothing and send no state.
     */
    private val deviceDataApi: IDeviceDataApi? by lazy {
        (ServiceLocator.getService(AbsDeviceDataService::class))?.run {
            getDeviceDataApi()
        }
    }
    /**
     * One instance serves every result, so subscribers get the same object each time, and the next
     * load overwrites it.
     */
    private val homeDataWrapper by lazy {
        HomeDataWrapper(activity)
    }

    init {
        initState(false, 0)
    }

    private val callback: DataRequestCallback by lazy {
        DataRequestCallback()
    }

    private inner class DataRequestCallback: IDeviceRequestCallback {
        override fun onSuccess(dataSource: IDeviceListDataSource, fromCache: Boolean) {

            // No home bean is passed, so a successful state carries homeBean null; fromCache says
            // whether the data came from the cache.
            onLoadSuccess(null, fromCache)
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            onLoadFailed(errorCode, errorMsg)
        }
    }

    override fun handleAction(action: Bundle?) {
        // A missing bundle or "action" counts as "load2", a load without cache; unknown actions
        // are ignored.
        when (action?.getString("action") ?: "load2") {
            "load", "load2" -> {
                var useCache = false
                action?.run {
                    useCache = getBoolean("useCache", false)
                }
                LogUtil.log(tag,"start loading with cache:$useCache")
                deviceDataApi?.requestDeviceData(WeakDeviceRequestCallback(callback), useCache)
            }
            "update_cache" -> {
                LogUtil.log(tag, "update home data cache")
                deviceDataApi?.updateCache()

            }
        }

    }

    fun onLoadSuccess(bean: HomeBean?, fromCache: Boolean) {
        finishLoading()
        LogUtil.log(tag,"load data success, cache: $fromCache")
        // The error fields are cleared so that a success after a failure does not carry the old
        // error.
        homeDataWrapper.apply {
            this.errMsg = null
            this.errCode = null
            this.homeBean = bean
            this.isSuccess = true
        }
        dispatchState()
    }

    private fun onLoadFailed(errorCode: String?, errorMsg: String?) {
        LogUtil.log(tag,"failed to load home data:{$errorCode == $errorMsg}")
        homeDataWrapper.apply {
            this.errCode = errorCode
            this.errMsg = errorMsg
            this.homeBean = null
            this.isSuccess = false
        }
        dispatchState()
    }

    private fun finishLoading() {
        container.onBlockLoaded("home_data")
    }


    /**
     * The state is not a Bundle, so this block's own subscription on "home_data" skips it and does
     * not loop back into handleAction.
     */
    private fun dispatchState() {
        LoadingDialogUtils.dismissLoading()
        LogUtil.log(tag,"start dispatch home data state")
        notifyState(homeDataWrapper)
    }

    /** The log tag, under the name the home data callback uses. */
    val TAG: String
        get() = tag

    /** The state the home data callback fills. */
    val viewModel: HomeDataWrapper
        get() = homeDataWrapper

    /** Sends the state as it stands. */
    fun refreshLiveData() = dispatchState()

    /** Tells the container the home data has loaded. */
    fun onHomeDataLoaded() = finishLoading()
}
