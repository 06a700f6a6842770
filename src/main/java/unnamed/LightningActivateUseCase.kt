/*
 * Runs lightning-mode device activation. start() looks up each scanned device bean's cached
 * LightningSearchBean and fails with INVALID_PARAMETER if any is missing. If all are found, it
 * hands the list, the builder's timeout and token, and a listener to a new SDK lightning
 * activator. The SDK callbacks report valid devices as successes, turn code 1007 into per-bean
 * limit notices and pass other errors through. searchBeans and activator are shared between
 * start() and stop(). stop() halts the stored activator and then calls clearCache() and release().
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.home.sdk.api.ITuyaLightningActivator
import com.tuya.smart.home.sdk.bean.LightningSearchBean
import com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaDevActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class LightningActivateUseCase : BaseActivator() {

    /**
     * Emptied at the start of each start() call. This same list object is the one given to the SDK
     * builder.
     */
    private var searchBeans = mutableListOf<LightningSearchBean>()

    /**
     * Stays null until startLightningActive runs. Because of that, a stop() before any start()
     * only does the cache cleanup and release.
     */
    private var activator: ITuyaLightningActivator? = null

    override fun start(builder: ActivatorBuilder) {
        searchBeans.clear()
        val lightningBeanList = builder.scanDeviceBeans()
        // A null or empty scan list ends start() with just a debug log, and the listener is never
        // told.
        if (lightningBeanList.isNullOrEmpty()) {
            Logger.debug("tyActivatorScanDeviceBean != null ,lightningSearchBeans is null")
            return
        }
        lightningBeanList.forEach {
            val searchCache = ScanDeviceCache.getSearchInfo(it)
            if (searchCache != null) {
                searchBeans.add(searchCache.lightningSearchBean)
            } else {
                // This return leaves start() itself, not just the lambda, because forEach is
                // inline. One bean with no cached search info stops activation with an error, and
                // any beans already added stay in searchBeans until the next start.
                Logger.error(TAG, "lightning search info is missing")
                builder.listener().onActiveError(
                    createError(
                        ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.LIGHTNING
                    )
                )
                return
            }
        }
        if (searchBeans.isEmpty()) {
            Logger.error(TAG, "lightningSearchBeans is null")
            builder.listener().onActiveError(
                createError(
                    ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.LIGHTNING
                )
            )
            return
        }
        startLightningActive(builder)
    }

    override fun stop() {
        activator?.stopActive()

        clearCache()
        release()
    }


    private fun startLightningActive(builder: ActivatorBuilder) {
        Logger.error("ligtning real active", TAG)
        val activatorBuilder: TuyaLightningDevActivatorBuilder =
            TuyaLightningDevActivatorBuilder().setLightningSearchBeanList(searchBeans)
                .setTimeOut(builder.timeOut()).setToken(builder.token())
                .setListener(object : ITuyaDevActivatorListener {
                    override fun onActiveSuccess(devResp: DeviceBean) {
                        Logger.error("onActiveSuccess : " + devResp.name, TAG)
                        // A device that fails isValidDevice is dropped with no callback to the
                        // listener.
                        if (isValidDevice(devResp)) {
                            builder.listener().onActiveSuccess(devResp)
                        }
                    }

                    override fun onError(code: String?, error: String?) {
                        Logger.error("onError : $code  ----- $error", TAG)
                        // Code 1007 carries a JSON list of activation limit beans
                        if ("1007" == code) {
                            // If parseArray gives null or an empty list, no listener callback
                            // happens. Each bean that passes isValidLimitBean is tagged LIGHTNING
                            // and reported on its own, and the rest are skipped.
                            JSON.parseArray(error, TyDeviceActiveLimitBean::class.java)?.let {
                                if (it.isNotEmpty()) {
                                    it.forEach { activeLimitBean ->
                                        if (isValidLimitBean(activeLimitBean)) {
                                            activeLimitBean.mode = ActivatorMode.LIGHTNING
                                            builder.listener().onActiveLimited(activeLimitBean)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any code other than 1007 goes to the listener with its code and
                            // message as they are.
                            builder.listener().onActiveError(
                                createError(code, error, ActivatorMode.LIGHTNING)
                            )
                        }
                    }
                })
        // The activator is stored only after startActive is called. stop() uses that stored
        // reference to halt it.
        val activator = ActivatorSdk.instance.activator().newLightningActivator()
        activator.startActive(activatorBuilder)
        this.activator = activator
    }

    companion object {
        private const val TAG = "LightningDeviceActiveUsecase"
    }

}
