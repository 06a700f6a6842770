/*
 * Activation validates its input first and then runs a two-step asynchronous chain. The fetch
 * result goes to TokenResultListener, which passes the device id to deviceManager.queryDev with a
 * DeviceQueryCallback, which reports to builder.listener. Each failure path reports through the
 * activator's buildError with TUYA_LINK mode.
 */
package unnamed

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Tuya link activator
 * Requests a device id from the cloud by home id, product key and uuid, then queries the device with it.
 *
 * 涂鸦 link 激活器
 * 通过 homeId、productKey 和 uuid 向云端获取设备 id，再根据该 id 查询设备。
 */
class TuyaLinkActivator : BaseActivator() {

    private val tokenRequester = ProductGuideBusiness()

    override fun activate(builder: ActivatorBuilder) {
        // A non-positive homeId or a null or empty productKey or uuid ends activation with
        // INVALID_PARAMETER and an empty message, before any request is made.
        if (builder.homeId <= 0 || builder.productKey.isNullOrEmpty() || builder.uuid.isNullOrEmpty()) {
            builder.listener.onActiveError(buildError(
                ActivatorError.INVALID_PARAMETER.errorCode,
                "",
                ActivatorMode.TUYA_LINK
            ))
            return
        }
        // The listener keeps the builder and this activator so later callbacks can reach the
        // caller's listener and buildError.
        tokenRequester.fetchDevIdByPlan(builder.homeId, builder.productKey, builder.uuid, TokenResultListener(builder, this))
    }

    override fun stop() {
        // The requester is destroyed before the base class state is released.
        tokenRequester.onDestroy()
        super.release()
    }

    class TokenResultListener(val builder: ActivatorBuilder, val activator: TuyaLinkActivator) : Business.ResultListener<String> {
        override fun onSuccess(bizResponse: BusinessResponse?, devId: String?, sessionId: String?) {
            // A successful response with no device id is still reported as error "1006".
            if (devId == null) {
                builder.listener.onActiveError(activator.buildError(
                    "1006",
                    "data is null",
                    ActivatorMode.TUYA_LINK
                ))
                return
            }
            ActivatorSdk.instance.deviceManager.queryDev(devId, DeviceQueryCallback(builder, activator))

        }

        override fun onFailure(bizResponse: BusinessResponse?, s: String?, s1: String?) {
            // A null response yields empty code and message strings.
            builder.listener.onActiveError(activator.buildError(
                bizResponse?.errorCode ?: "",
                bizResponse?.errorMsg ?: "",
                ActivatorMode.TUYA_LINK
            ))
        }

        class DeviceQueryCallback(val builder: ActivatorBuilder, val activator: TuyaLinkActivator) : ITuyaDataCallback<Any> {
            override fun onSuccess(result: Any?) {
                // The cast is to a nullable type, so a null result reaches onDeviceQueried as
                // null.
                onDeviceQueried(result as DeviceBean?)
            }

            fun onDeviceQueried(bean: DeviceBean?) {
                // A null bean reports neither success nor error to the listener.
                bean?.let {
                    builder.listener.onActiveSuccess(bean)
                }
            }

            override fun onError(code: String?, error: String?) {
                // Null code or message are passed on as empty strings.
                builder.listener.onActiveError(activator.buildError(
                    code ?: "",
                    error ?: "",
                    ActivatorMode.TUYA_LINK
                ))
            }
        }
    }
}
