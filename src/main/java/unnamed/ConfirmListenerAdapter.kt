/*
 * Adapts a ConfirmAndCancelListener to the Boolean callback interface for the confirm button,
 * forwarding only confirm clicks.
 */
package unnamed

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

class ConfirmListenerAdapter(private val listener: FamilyDialogUtils.ConfirmAndCancelListener?) :
    BooleanConfirmAndCancelListener {

    override fun onConfirm(trackMessage: Any): Boolean {
        // With a null listener the click does nothing but still returns true.
        listener?.onConfirmClick()
        return true
    }

    override fun onCancel(trackMessage: Any): Boolean {
        return true
    }
}
