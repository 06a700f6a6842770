/*
 * Handles the result of dismissing a sig-mesh group. On error it reports the code with the fail
 * text and message. On success it shows a toast, notifies the device-service listener with the
 * group id, and passes 1013 to the remover's callback if one is set.
 */
package unnamed

import com.tuya.smart.sdk.api.IResultCallback

class SigMeshDismissCallback(private val remover: GroupRemover) : IResultCallback {
    override fun onError(code: String, msg: String) {
        com.tuya.smart.network.error.api.a.c(
            remover.context,
            code,
            remover.context.getString(com.tuya.smart.device.device_remove.a.fail) + " " + msg
        )
    }

    override fun onSuccess() {
        ToastUtil.showToast(
            remover.context,
            remover.context.getString(com.tuya.smart.device.device_remove.a.group_dismiss_success)
        )
        val listener = GroupServiceHolder.instance.getDeviceServiceListener()
        listener?.L1(remover.groupId)
        if (remover.handlerCallback != null) {
            remover.handlerCallback!!.a(1013)
        }
    }
}
