/*
 * Prepares the activation builder for scanning sub-devices under a gateway, using the scan
 * config's home id and its gateway id as the token. No builder is made when the gateway id is
 * empty. The listener forwards success and errors to innerCallback, wrapping errors with the SUB
 * type. Its other callbacks are ignored.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanFailureBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.kit.listener.ITyDeviceActiveListener
import com.tuya.smart.sdk.bean.DeviceBean

class SubDeviceActivatorTask : ScanActivatorBase() {

    override fun createActiveBuilder(): ActivatorBuilder? {
        // Returning null here means no sub-device activation can start without a gateway id.
        if (TextUtils.isEmpty(scanConfig.gwid)) {
            Logger.debug("gwid is null")
            return null
        }

        val builder = ActivatorBuilder()
            .withMode(ActivatorMode.SUB)
            .withHomeId(scanConfig.homeId)
            .withToken(scanConfig.gwid)
            .withListener(object : ITyDeviceActiveListener {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    innerCallback().b(deviceBean)
                }

                override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                    // Only the error code is carried over; the error message is dropped.
                    innerCallback().g(TyActivatorScanFailureBean(ActivatorType.SUB, errorBean.errCode))
                }

                // These callbacks have empty bodies, so their events go nowhere.
                override fun a(devId: String) {
                }

                override fun onActiveLimit(limitBean: TyDeviceActiveLimitBean) {
                }

                override fun b(devId: String) {
                }
            })
        return builder
    }
}
