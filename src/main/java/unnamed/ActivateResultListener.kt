/*
 * Handles the result of the first device query. A failure becomes an activation error. A returned
 * device starts a second query, by its devId, through the SDK's device service. That second result
 * goes to a QueryDeviceCallback that shares the same builder and presenter.
 */
package unnamed

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.sdk.bean.DeviceBean

class ActivateResultListener(
    private val builder: ActivatorBuilder,
    private val presenter: ActivatePresenter
) : Business.ResultListener<DeviceBean> {

    override fun onFailure(
        bizCode: BusinessResponse?,
        businessObject: DeviceBean?,
        apiName: String?
    ) {
        reportError(bizCode, businessObject, apiName)
    }

    fun reportError(bizCode: BusinessResponse?, businessObject: DeviceBean?, apiName: String?) {
        // A missing response, code or message becomes an empty string, so createError always gets
        // non-null text.
        builder.activeListener().onActiveError(
            presenter.createError(
                bizCode?.errorCode ?: "",
                bizCode?.errorMsg ?: "",
                ActivatorMode.NB
            )
        )
    }

    override fun onSuccess(
        bizCode: BusinessResponse?,
        businessObject: DeviceBean?,
        apiName: String?
    ) {
        // A success without a device body cannot be looked up by id, so it is reported as an error
        // with code 1006 instead.
        if (businessObject != null) {
            ActivatorSdk.instance.deviceService().queryDev(
                businessObject.devId, QueryDeviceCallback(builder, presenter)
            )
        } else {
            builder.activeListener().onActiveError(presenter.createError("1006", "data is null", ActivatorMode.NB))
        }
    }
}
