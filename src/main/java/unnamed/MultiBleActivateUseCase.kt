/*
 * Checks an activation request, swaps in the scan bean cached at discovery, and starts multi-mode
 * BLE activation through the activator SDK. start checks three preconditions in order: a scan bean
 * is present, discovery data is cached for it, and the home id is positive. The first failure is
 * reported to the builder's listener as INVALID_PARAMETER. The SDK callback sends binding-limit
 * codes to onActiveLimit, other failures to onActiveError, and success to onActiveSuccess. The
 * uniqueId field links start and stop, so stop depends on start having passed validation.
 */
package unnamed

import android.text.TextUtils

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.android.ble.api.ConfigErrorBean
import com.tuya.smart.sdk.api.IMultiModeActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.MultiModeActivatorBean

/** Starts and stops multi-mode BLE activation for a scanned device.
 *  Results are delivered to the builder's listener. */
class MultiBleActivateUseCase : BaseActivator() {

    /**
     * Set in start and read by both the failure callback and stop. It stays null if start returned
     * early.
     */
    private var uniqueId: String? = null

    override fun start(builder: ActivatorBuilder) {
        Logger.info("start: $builder", MODULE_NAME)
        // Each failed check reports an error and returns, so later steps may assume a non-null
        // scan bean and cached discovery data.
        if (builder.tyScanDeviceBean() == null) {
            with (builder) {
                listener().onActiveError(createError(ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.MULT_BLE))
                return
            }
        }
        // The cache lookup is keyed by the caller's scan bean. A miss takes the same error path as
        // a missing bean.
        val discoverDeviceData = ScanDeviceCache.getDiscoverData(builder.tyScanDeviceBean()!!) ?: run {
            with (builder) {
                listener().onActiveError(createError(ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.MULT_BLE))
                return
            }
        }
        // Zero and negative home ids are both rejected.
        if (builder.homeId() <= 0) {
            with (builder) {
                listener().onActiveError(createError(ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.MULT_BLE))
                return
            }
        }
        // This is read before the next line replaces the scan bean, so the id comes from the
        // caller's bean rather than the cached one.
        uniqueId = builder.tyScanDeviceBean()!!.uniqueId
        builder.setScanDeviceBean(discoverDeviceData.scanDeviceBean)
        startMultiModeActivator(builder)
    }

    /**
     * Builds the SDK request from the swapped-in scan bean plus the builder's token and home id,
     * and relays the callbacks to the builder's listener.
     */
    private fun startMultiModeActivator(builder: ActivatorBuilder) {
        val bean = MultiModeActivatorBean().apply {
            val scanDeviceBean = builder.scanDeviceBean()!!
            deviceType = scanDeviceBean.deviceType
            uuid = scanDeviceBean.uuid
            address = scanDeviceBean.address
            token = builder.token()
            productId = scanDeviceBean.productId
            flag = scanDeviceBean.flag
            homeId = builder.homeId()
            timeout = 120000L
        }

        ActivatorSdk.instance.activator()
            .newMultiModeActivator()
            .startBleActivator(
                bean,
                object : IMultiModeActivatorListener {
                    override fun onFailure(errorState: Int, message: String?, extra: Any?) {
                        Logger.error("onFailure: code = $errorState  msg = $message", MODULE_NAME)
                        val configErrorBean = extra as? ConfigErrorBean
                        // Only a ConfigErrorBean carrying one of these two codes counts as a
                        // binding limit. A failure whose extra is null or of another type goes to
                        // onActiveError.
                        if (configErrorBean != null && (TextUtils.equals(
                                configErrorBean.errorCode,
                                "DEVICE_ALREADY_BIND"
                            ) ||
                                    TextUtils.equals(
                                        configErrorBean.errorCode,
                                        "GUEST_NOT_SUPPORT_STRONG_BIND"
                                    ))
                        ) {
                            with(builder) {
                                listener().onActiveLimit(
                                    TyDeviceActiveLimitBean().apply {
                                        errorCode = configErrorBean.errorCode
                                        errorMsg = configErrorBean.errorMsg
                                        iconUrl = configErrorBean.iconUrl
                                        id = configErrorBean.devId
                                        name = configErrorBean.name
                                        // The uuid comes from the builder, whereas the device id
                                        // comes from the SDK's error bean.
                                        uuid = builder.uuid()
                                        mode = ActivatorMode.MULT_BLE
                                    }
                                )
                            }
                        } else {
                            // The error state is compared as a string with the WIFI_PASSWORD_ERROR
                            // code, and the result is passed to createError as its last argument.
                            val equals = TextUtils.equals(
                                errorState.toString(),
                                ActivatorError.WIFI_PASSWORD_ERROR.errorCode
                            )
                            with(builder) {
                                listener().onActiveError(
                                    createError(
                                        errorState.toString(),
                                        message,
                                        ActivatorMode.MULT_BLE,
                                        this@MultiBleActivateUseCase.uniqueId,
                                        equals
                                    )
                                )
                            }
                        }
                    }

                    override fun onSuccess(deviceBean: DeviceBean?) {
                        Logger.debug("onSuccess: " + deviceBean?.name, MODULE_NAME)
                        // Success is forwarded to the same builder listener that receives errors
                        // and limits.
                        builder.listener().onActiveSuccess(deviceBean!!)
                    }
                }
            )
    }

    override fun stop() {
        Logger.debug("stopMultModeActivator", MODULE_NAME)
        // The stop call is keyed by the uniqueId saved in start, and release runs after it.
        ActivatorSdk.instance.activator().newMultiModeActivator().stopActivator(uniqueId)
        release()
    }

    companion object {
        /**
         * Used as the tag for every log call in this class.
         */
        private const val MODULE_NAME = "MultBleModeActivateUseCase"
    }

}
