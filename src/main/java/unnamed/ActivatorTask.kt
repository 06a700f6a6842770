/*
 * Turns a home id, token and code into an activated device in virtual mode, reporting the outcome
 * to the builder's listener. startActivation checks the inputs and asks ProductGuideBusiness for
 * the device id behind the code, passing an ActivationResultHandler. On success that handler
 * queries the device by id through DeviceQueryCallback, which hands the device to the listener.
 * Failures are reported through createError tagged VIRTUAL. stop tears down the business object
 * and then calls release.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

class ActivatorTask : BaseActivator() {

    private val activator = ProductGuideBusiness()

    class ActivationResultHandler(private val builder: ActivatorBuilder, private val task: ActivatorTask) : Business.ResultListener<Any> {
        override fun onSuccess(response: BusinessResponse?, t: Any?, tag: String?) {
            // The result is cast to String?, so it is taken to be the new device id.
            handleSuccess(response, t as String?, tag)
        }

        override fun onFailure(response: BusinessResponse?, t: Any?, errorMessage: String?) {
            onFailure(response, t as String?, errorMessage)
        }

        // The result carries the id of the device created for the code
        fun handleSuccess(response: BusinessResponse?, tokenBean: String?, tag: String?) {
            // A missing id is reported as error 1006 and no device query is made.
            if (tokenBean == null){
                builder.listener.onActiveError(task.createError("1006", "devId is null", ActivatorMode.VIRTUAL))
            }else{
                ActivatorSdk.instance.deviceManager().queryDev(tokenBean, DeviceQueryCallback(builder, task))
            }
        }

        fun onFailure(response: BusinessResponse?, s: String?, errorMessage: String?) {
            // Without a response, the error code and message both fall back to empty strings.
            builder.listener.onActiveError(task.createError(response?.errorCode ?: "", response?.errorMsg ?: "", ActivatorMode.VIRTUAL))
        }

        class DeviceQueryCallback(
            private val builder: ActivatorBuilder,
            private val task: ActivatorTask
        ) : ITuyaDataCallback<DeviceBean> {
            override fun onSuccess(device: DeviceBean?) {
                // A null device produces no listener call at all.
                if (device != null) {
                    builder.listener.onActiveSuccess(device)
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                builder.listener.onActiveError(task.createError(errorCode ?: "", errorMessage ?: "", ActivatorMode.VIRTUAL))
            }
        }
    }

    override fun startActivation(builder: ActivatorBuilder) {
        // The home id must be positive and both code and token non-empty, for example homeId 0
        // fails even with a code and token.
        if (builder.homeId > 0 && !TextUtils.isEmpty(builder.code) && !TextUtils.isEmpty(
                builder.token
            )
        ) {
            activator.fetchDevIdByCode(builder.homeId, builder.token, builder.code, ActivationResultHandler(builder, this))
        } else {
            // Invalid input is reported at once and no request is sent.
            builder.listener.onActiveError(createError(ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.VIRTUAL))
        }
    }

    override fun stop() {
        // The business object is destroyed before the base state is released.
        activator.onDestroy()
        release()
    }
}
