/*
 * Dialog listener whose confirm and cancel callbacks both return true and do nothing else.
 */
package com.tuya.smart.device.list

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener

class ConfirmCancelListener : BooleanConfirmAndCancelListener {
    override fun onCancel(object1: Any?): Boolean {
        return true
    }

    override fun onConfirm(object1: Any?): Boolean {
        return true
    }

}
