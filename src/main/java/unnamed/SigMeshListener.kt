/*
 * Relays SDK mesh activation callbacks to the builder's device-active listener. Errors become a
 * TyDeviceActiveErrorBean keyed by the device MAC, successes pass the DeviceBean through, and
 * finish reaches the listener cast as an ITyMeshDeviceActiveListener. The SigMeshActivator
 * reference lets an error stop the whole activation.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.Locale

internal class SigMeshListener(private val builder: ActivatorBuilder, private val sigMeshActivator: SigMeshActivator): ITuyaBlueMeshActivatorListener {
    override fun onError(mac: String, errorCode: String, errorMsg: String) {
        val tyDeviceActiveErrorBean = TyDeviceActiveErrorBean().apply {
            // Colons are dropped and letters lowercased, so "A1:B2" becomes "a1b2".
            id =  mac.replace(":", "").lowercase(Locale.getDefault())
            errMsg = errorMsg
            mode = ActivatorMode.SIGMESH_SUB
        }
        when (errorCode) {
            "103" -> {
                // Code 103 halts the activator and is reported even when mac is empty, since the
                // empty check sits only in the other branch.
                sigMeshActivator.activator?.stopActivator()
                tyDeviceActiveErrorBean.errCode = ActivatorError.BUSINESS_NETWORK_ERROR.errorCode
            }
            else -> {
                // Other errors without a MAC are dropped unreported.
                if(TextUtils.isEmpty(mac)){
                    return
                }
                // 20019 maps to a retryable failure; any other code is passed on unchanged.
                if("20019" == errorCode){
                    tyDeviceActiveErrorBean.errCode = ActivatorError.MESH_FAILURE_CAN_RETRY.errorCode
                    tyDeviceActiveErrorBean.canRetry = true
                }else{
                    tyDeviceActiveErrorBean.errCode = errorCode
                }
            }
        }
        builder.deviceActiveListener.onActiveError(tyDeviceActiveErrorBean)
    }

    /**
     * The cast throws if the listener is not a mesh listener.
     */
    override fun onFinish() {
        (builder.deviceActiveListener as ITyMeshDeviceActiveListener).onFinish()
    }

    override fun onSuccess(mac: String, deviceBean: DeviceBean) {
        builder.deviceActiveListener.onActiveSuccess(deviceBean)
    }
}
