/*
 * Ends the activation flow. The device fetched by id is passed to the builder's listener as a
 * success, and a failure becomes an ActivatorMode.NB error.
 */
package unnamed

import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

class QueryDeviceCallback(
    private val builder: ActivatorBuilder,
    private val presenter: ActivatePresenter
) : ITuyaDataCallback<DeviceBean> {
    fun handleDevice(deviceBean: DeviceBean) {
        builder.activeListener().onActiveSuccess(deviceBean)
    }

    override fun onSuccess(result: DeviceBean) {
        handleDevice(result)
    }

    /**
     * A null code or message becomes an empty string before createError.
     */
    override fun onError(errorCode: String?, errorMsg: String?) {
        builder.activeListener()
            .onActiveError(presenter.createError(errorCode ?: "", errorMsg ?: "", ActivatorMode.NB))
    }
}
