/*
 * Handles the result of dismissing a non-mesh group in the same way as the sig-mesh callback. On
 * error it reports the code and message. On success it shows a toast, notifies the listener with
 * the group id, and passes 1013 to any callback.
 */
package unnamed

import com.tuya.smart.sdk.api.IResultCallback

class TuyaDismissCallback(private val remover: GroupRemover) : IResultCallback {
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
