package com.tuya.smart.device.list.dp

import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

/**
 * Confirm/cancel listener whose callbacks do nothing by default.
 */
open class DpConfirmCancelListener : FamilyDialogUtils.ConfirmAndCancelListener {
    /**
     * Both callbacks are empty so subclasses override only the one they need.
     */
    override fun onCancelClick() {
    }

    override fun onConfirmClick() {
    }
}
