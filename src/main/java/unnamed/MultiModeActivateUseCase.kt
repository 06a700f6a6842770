/*
 * Starts and stops multi-mode device activation by turning an ActivatorBuilder into a
 * MultiModeActivatorBean and handing it to the SDK's multi-mode activator. start checks the
 * builder, stores the scan bean's uniqueId, then builds the request, preferring scan data from
 * ScanDeviceCache. The nested listener turns SDK callbacks into calls on the builder's listener,
 * and reads uniqueId from the use case when it builds an error. stop relies on the uniqueId that
 * start stored, so it only targets a run once start has passed validation.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.android.ble.api.ConfigErrorBean
import com.tuya.smart.sdk.api.IMultiModeActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.MultiModeActivatorBean

class MultiModeActivateUseCase : BaseActivator() {

    /**
     * Stays null until start passes validation; stop and the listener's error path both read it
     * from here.
     */
    private var uniqueId: String? = null

    companion object {

    }

    override fun start(builder: ActivatorBuilder) {
        Logger.debug("start: $builder", "MultModeActivateUseCase")
        // A missing scan bean or a homeId of zero or less ends the call with an INVALID_PARAMETER
        // error and an empty message, and nothing is started or stored.
        if (builder.tyActivatorScanDeviceBean == null || builder.homeId <= 0) {
            builder.listener.onActiveError(
                buildError(
                    ActivatorErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ActivatorMode.ZIGBEE_SUB
                )
            )
            return
        }
        uniqueId = builder.tyActivatorScanDeviceBean!!.uniqueId
        startMultiModeActivator(builder)
    }

    override fun stop() {
        Logger.debug("stopMultModeActivator", "MultModeActivateUseCase")
        // Stopping uses a fresh activator from the factory and the stored uniqueId, then the base
        // class's cancelActivation runs.
        ActivatorSdk.activatorFactory.newMultiModeActivator()
            .stopActivator(uniqueId)
        cancelActivation()
    }

    private fun startMultiModeActivator(builder: ActivatorBuilder) {
        var tyScanDeviceBean: TyActivatorScanDeviceBean = builder.tyActivatorScanDeviceBean!!
        // Cached discovery data, when present, overwrites builder.scanDeviceBean; otherwise the
        // bean already on the builder is used.
        val discoverData = ScanDeviceCache.getDiscoverData(tyScanDeviceBean)
        if (discoverData != null) {
            builder.scanDeviceBean = discoverData.scanDeviceBean
        }

        val scanDeviceBean = builder.scanDeviceBean!!
        val multiModeActivatorBean = MultiModeActivatorBean()
        multiModeActivatorBean.deviceType = scanDeviceBean.deviceType
        multiModeActivatorBean.uuid = scanDeviceBean.uuid
        multiModeActivatorBean.address = scanDeviceBean.address
        multiModeActivatorBean.mac = scanDeviceBean.mac
        multiModeActivatorBean.homeId = builder.homeId
        multiModeActivatorBean.devId = builder.devId
        // The first-phase limit is set to half of the overall timeout, 60000 against 120000.
        multiModeActivatorBean.phase1Timeout = 60000L
        multiModeActivatorBean.timeout = 120000L
        // The listener gets this use case so that failure reports can include its uniqueId.
        ActivatorSdk.activatorFactory.newMultiModeActivator()
            .startActivator(multiModeActivatorBean, MultiModeActivatorListener(builder, this))

    }

    class MultiModeActivatorListener(
        private val activatorBuilder: ActivatorBuilder,
        private val useCase: MultiModeActivateUseCase
    ) : IMultiModeActivatorListener {
        override fun onFailure(code: Int, msg: String?, handle: Any?) {
            Logger.error("onFailure: code = $code  msg = $msg", "MultModeActivateUseCase")
            // Only a ConfigErrorBean carrying one of these two binding error codes takes this
            // branch; any other failure, including one with no handle, becomes a normal error
            // below.
            if (handle is ConfigErrorBean && (TextUtils.equals(
                    handle.errorCode,
                    "DEVICE_ALREADY_BIND"
                ) || TextUtils.equals(
                    handle.errorCode,
                    "GUEST_NOT_SUPPORT_STRONG_BIND"
                ))
            ) {
                val deviceActiveLimitBean = TyDeviceActiveLimitBean()
                deviceActiveLimitBean.errorCode = handle.errorCode
                deviceActiveLimitBean.errorMsg = handle.errorMsg
                deviceActiveLimitBean.iconUrl = handle.iconUrl
                deviceActiveLimitBean.id = handle.devId
                deviceActiveLimitBean.name = handle.name
                // The uuid comes from the builder, while the device id, name and icon come from
                // the failure handle.
                deviceActiveLimitBean.uuid = activatorBuilder.uuid
                deviceActiveLimitBean.mode = ActivatorMode.ZIGBEE_SUB
                activatorBuilder.listener.onActiveLimit(deviceActiveLimitBean)
            } else {
                // The flag is set only when the numeric code, as a string, equals the
                // WIFI_PASSWORD_ERROR code.
                val isWifiPwdError =
                    TextUtils.equals(code.toString(), ActivatorErrorCode.WIFI_PASSWORD_ERROR.errorCode)
                activatorBuilder.listener.onActiveError(
                    useCase.buildError(
                        code.toString(),
                        msg,
                        ActivatorMode.ZIGBEE_SUB,
                        useCase.uniqueId,
                        isWifiPwdError
                    )
                )
            }
        }

        override fun onSuccess(deviceBean: DeviceBean?) {
            Logger.debug("onSuccess: deviceBean : ${deviceBean?.name}", "MultModeActivateUseCase")
            activatorBuilder.listener.onActiveSuccess(deviceBean!!)
        }
    }

}
