/*
 * Activates a device over Bluetooth into a home through the SDK's BLE manager, and reports every
 * outcome through the listener held by the builder. start checks the input and settles the uuid,
 * then startBleConfig2 sends the homeId, uuid and token to the manager. Its callback sends
 * bind-limit failures to onActiveLimit, other failures to onActiveError, and success to
 * onActiveSuccess. The uuid field is shared by start, the callbacks and stop, so stop cancels the
 * same session that start began.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.android.ble.api.ConfigErrorBean
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener
import com.tuya.smart.sdk.bean.DeviceBean

class BleActivator : BaseActivator() {
    /**
     * Starts as builder.uuid, or the scanned device's unique id when that is empty; the failure
     * callback and stop both read it.
     */
    private var uuid: String? = null
    override fun start(builder: ActivatorBuilder) {
        uuid = builder.uuid
        // The field is assigned before this check, so a rejected start still leaves builder.uuid
        // stored. Example: homeId 0 reports INVALID_PARAMETER and starts no config.
        if ((TextUtils.isEmpty(uuid) && builder.scanDevice == null) || builder.homeId <= 0) {
            builder.listener.onActiveError(
                createErrorBean(
                    ActivatorError.INVALID_PARAMETER.errorCode, "",
                    ActivatorMode.BLE_CAT1
                )
            )
            return
        }
        if (TextUtils.isEmpty(uuid)) {
            // The `!!` cannot fail here: the check above returns whenever uuid is empty and
            // scanDevice is null.
            uuid = builder.scanDevice!!.getUniqueId()
        }
        startBleConfig2(builder)
    }

    private fun startBleConfig2(builder: ActivatorBuilder) {
        val options = HashMap<String, Any?>()
        options.put("token", builder.token)
        ActivatorSdk.instance.getBleManager().startBleConfig(
            builder.homeId,
            uuid,
            options,
            object : ITuyaBleConfigListener {
                override fun onFail(code: String, msg: String, handle: Any?) {
                    if (handle is ConfigErrorBean) {
                        // These two bind codes produce an activation-limit bean instead of an
                        // error, and the return keeps onActiveError from also firing.
                        if (TextUtils.equals(
                                handle.errorCode,
                                "DEVICE_ALREADY_BIND"
                            ) || TextUtils.equals(
                                handle.errorCode,
                                "GUEST_NOT_SUPPORT_STRONG_BIND"
                            )
                        ) {
                            val deviceActiveLimitBean = TyDeviceActiveLimitBean()
                            deviceActiveLimitBean.setErrorCode(handle.errorCode)
                            deviceActiveLimitBean.setErrorMsg(handle.errorMsg)
                            deviceActiveLimitBean.setIconUrl(handle.iconUrl)
                            deviceActiveLimitBean.setId(handle.devId)
                            deviceActiveLimitBean.setName(handle.name)
                            deviceActiveLimitBean.setUuid(uuid)
                            deviceActiveLimitBean.setMode(ActivatorMode.BLE_CAT1)
                            builder.listener.onActiveLimit(deviceActiveLimitBean)
                            return
                        }
                    }
                    // The flag is true only when the failure code equals WIFI_PASSWORD_ERROR's
                    // code exactly.
                    val isPasswordWrong = TextUtils.equals(
                        code,
                        ActivatorError.WIFI_PASSWORD_ERROR.errorCode
                    )
                    builder.listener.onActiveError(
                        createErrorBean(code, msg, ActivatorMode.BLE_CAT1, uuid, isPasswordWrong)
                    )
                }

                override fun onSuccess(deviceBean: DeviceBean) {
                    builder.listener.onActiveSuccess(deviceBean)
                }
            })
    }

    override fun stop() {
        // stopBleConfig is called only when a uuid is stored, while release runs in every case.
        if (!TextUtils.isEmpty(uuid)) {
            ActivatorSdk.instance.getBleManager().stopBleConfig(uuid)
        }
        release()
    }

    companion object
}
