/*
 * Watches a device scan during activation and starts activation once, when the scanned device
 * matches the builder's display bean. The shared hasStarted flag records that start, so later
 * matches are ignored and the scan-finish handler can see whether activation ever began. If the
 * scan finishes with the flag still unset, a non-retryable error is emitted to the view model's
 * error flow. Failure and found events are only logged.
 */
package unnamed

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanFailureBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.callback.TyActivatorScanCallback
import com.tuya.smart.activator.search.result.plug.api.bean.TyDisplayActiveBean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class ActivatorScanCallback(
    private val builder: ActivatorBuilder,
    private val hasStarted: Ref.BooleanRef,
    private val viewModel: ActivatorViewModel,
    private val bean: TyDisplayActiveBean
) : TyActivatorScanCallback {

    override fun onDeviceScanned(deviceBean: TyActivatorScanDeviceBean) {
        // TextUtils.equals also treats two null ids as a match.
        if (TextUtils.equals(builder.displayBean.uniqueId, deviceBean.uniqueId)) {
            // The return skips posting the id for the match that starts activation.
            if (!hasStarted.element) {
                hasStarted.element = true
                viewModel.startActive(builder)
                return
            }
        }
        // Reached for every non-matching device and for any match after activation has already
        // started.
        ActivatorViewModel.getDevIdLiveData(viewModel).postValue(deviceBean.uniqueId)
    }

    override fun onScanFinish() {
        ActivatorLog.log("-------scanFinish------")
        viewModel.getDoubleCheckKey()
        // The device was not found again during the double scan: report a non-retryable failure.
        if (!hasStarted.element) {
            // emit suspends, so it runs in a coroutine tied to the view model's lifetime.
            viewModel.viewModelScope.launch {
                val flow = ActivatorViewModel.getActiveErrorFlow(viewModel)
                val errorBean = TyDeviceActiveErrorBean()
                val displayBean = bean
                val displayMode = builder
                errorBean.setId(displayBean.uniqueId)
                errorBean.setMode(displayMode.mode)
                errorBean.setErrCode("device_double_scan_check_failure")
                errorBean.setCanRetry(false)
                flow.emit(errorBean)
            }
        }
    }

    override fun onScanFailure(failureBean: TyActivatorScanFailureBean) {
        ActivatorLog.log("---------  scanFailure:$failureBean")
    }

    override fun onDeviceFound(deviceBean: TyActivatorScanDeviceBean) {
        ActivatorLog.log("---------  deviceFound:$deviceBean")
    }

    override fun e(deviceBean: TyActivatorScanDeviceBean) {
        // Nothing to do for this event.
    }
}
