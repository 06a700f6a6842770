/*
 * Drives a gateway activation through the SDK's gateway activator and translates its callbacks
 * into calls on the listener of the shared ActivatorBuilder. start first checks that the builder
 * names a scan device and that ScanDeviceCache holds search info for it, so that info must have
 * been cached earlier. When both checks pass, start stores the hgwBean as the builder's gateway
 * and calls startActivator. startActivator copies context, token, gateway and timeout into a
 * TuyaGwActivatorBuilder with an anonymous listener, then creates and starts the SDK activator.
 * The activator field is the only state, shared with stop, and every error and limit report sent
 * from here is tagged ActivatorMode.WN.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Implements the start/stop pair. isValidDevice, isValidLimitBean, createError, clearCache and
 * release are inherited helpers called from this class.
 */
class GwActivator : BaseActivator() {
    /**
     * Holds the SDK activator created by the latest startActivator call so that stop can halt it.
     * It stays null if start returned early or newGwActivator gave null, and stop then skips it.
     */
    private var activator: ITuyaActivator? = null

    /**
     * Each of the two early returns sends one onActiveError with the code of INVALID_PARAMETER, an
     * empty message and mode WN. Neither starts anything, so the activator field keeps its
     * previous value.
     */
    override fun start(builder: ActivatorBuilder) {
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        val tyActivatorScanDeviceBean = builder.scanDevice
        if (tyActivatorScanDeviceBean == null) {
            // The listener of the builder is the only receiver of this error; returning here keeps
            // startActivator from running with no scan device.
            builder.listener().onActiveError(
                createError(ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.WN)
            )
            return
        }
        // The lookup uses the scan device's unique id. It fails if no SearchDeviceInfoBean was
        // passed to ScanDeviceCache.cacheDevice for that id, or if the bean for that id was cached
        // as another bean type, which goes to a different map.
        val searchInfoBean = ScanDeviceCache.getSearchInfo(tyActivatorScanDeviceBean)
        if (searchInfoBean == null) {
            // Same error shape as the missing-scan-device case, so the listener cannot tell the
            // two failures apart by code or message.
            builder.listener().onActiveError(
                createError(ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.WN)
            )
            return
        }
        // Must come before startActivator, which reads the gateway of the builder both for
        // setHgwBean and later for the gwId in onActiveSuccess.
        builder.setGateway(searchInfoBean.hgwBean)
        startActivator(builder)
    }

    /**
     * Builds the SDK builder from values already on activatorBuilder. This method passes the token
     * and timeout as they are, without checking them.
     */
    private fun startActivator(activatorBuilder: ActivatorBuilder) {
        val builder = TuyaGwActivatorBuilder()
            .setContext(activatorBuilder.context)
            .setToken(activatorBuilder.token)
            .setHgwBean(activatorBuilder.gateway)
            .setTimeOut(activatorBuilder.timeout)
            .setListener(object : ITuyaSmartActivatorListener {
                // The anonymous listener captures activatorBuilder, so this callback reads the
                // gateway of the builder at the moment it fires, not the value seen when start
                // ran.
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    // Success is forwarded only when isValidDevice accepts the device;
                    // otherwise this callback ends without calling the listener.
                    if (this@GwActivator.isValidDevice(deviceBean)) {
                        // the gateway id serves as the device uuid
                        deviceBean.setUuid(activatorBuilder.gateway?.gwId)
                        // setUuid runs first so that the listener sees the gateway id; if the
                        // gateway is null at this point, the uuid is set to null.
                        activatorBuilder.listener().onActiveSuccess(deviceBean)
                    }
                }

                // Code "1007" and all other codes take separate paths. A 1007 error never reaches
                // the listener's d; it only produces onActiveLimit calls for matching entries.
                override fun onError(errorCode: String?, errorMsg: String?) {
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    // "1007": the message carries a JSON list of active-limit entries
                    if ("1007" == errorCode) {
                        // parseArray maps each JSON element to a TyDeviceActiveLimitBean. A null
                        // or empty result leads to no listener call at all, so the caller gets
                        // neither a limit nor an error for that 1007.
                        val deviceActiveLimitBeans = JSON.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
                        if (deviceActiveLimitBeans != null && !deviceActiveLimitBeans.isEmpty()) {
                            for (bean in deviceActiveLimitBeans) {
                                // Entries are checked one by one. Several matching entries give
                                // several onActiveLimit calls, in list order, and entries that do not match
                                // are skipped.
                                if (this@GwActivator.isValidLimitBean(bean)) {
                                    // The mode is set on the parsed bean itself before it is
                                    // forwarded. The listener therefore receives it already tagged
                                    // WN, the same mode that createError uses.
                                    bean.setMode(ActivatorMode.WN)
                                    activatorBuilder.listener().onActiveLimit(bean)
                                }
                            }
                        }
                    } else {
                        // Any other code, including null (which never equals "1007"), is passed on
                        // unchanged together with errorMsg. For example, code "abc" with message
                        // "m" becomes one onActiveError built from those two strings and mode WN.
                        activatorBuilder.listener().onActiveError(this@GwActivator.createError(errorCode, errorMsg, ActivatorMode.WN))
                    }

                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                }

                // Only two step names are acted on and any other step is ignored. data is cast
                // without a check, so device_bind_success with data that is not a DeviceBean, or
                // device_find with data that is not a String, throws ClassCastException inside
                // this callback.
                override fun onStep(step: String, data: Any) {
                    if ("device_bind_success" == step) {
                        // Only the device id of the bound DeviceBean is forwarded, through
                        // onActiveStep.
                        activatorBuilder.listener().onActiveStep((data as DeviceBean).getDevId())
                    } else if ("device_find" == step) {
                        // The device_find data goes straight to onActiveInfo as a String, with no
                        // parsing here.
                        activatorBuilder.listener().onActiveInfo(data as String)
                    }

                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.traceValue(0)
                    Tracer.trace()
                    Tracer.traceValue(0)
                    Tracer.trace()
                }
            })
        // If newGwActivator returns null, nothing is started, no error reaches the listener, and
        // activator stays null.
        activator = ActivatorSdk.getSdkInstance().newGwActivator(builder)
        if (activator != null) {
            activator!!.start()
        }

        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
    }

    /**
     * Stops the SDK activator first and then clears inherited state. clearCache and release run
     * even when no activator was created, so calling stop after a start that returned early still
     * clears and releases.
     */
    override fun stop() {
        if (activator != null) {
            activator!!.stop()
        }

        // clearCache runs before release. The activator field is not reset here, so a second stop
        // calls stop again on the same SDK activator.
        clearCache()
        release()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
    }
}
