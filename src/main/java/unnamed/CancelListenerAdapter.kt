/*
 * Adapts a ConfirmAndCancelListener for the cancel button, routing that button's onConfirm
 * callback to onCancelClick.
 */
package unnamed

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

class CancelListenerAdapter(private val listener: FamilyDialogUtils.ConfirmAndCancelListener?) :
    BooleanConfirmAndCancelListener {

    override fun onCancel(trackMessage: Any): Boolean {
        // This returns false, unlike every other callback in both adapters, which return true.
        return false
    }

    // The cancel button reports its click through onConfirm
    override fun onConfirm(trackMessage: Any): Boolean {
        listener?.onCancelClick()
        return true
    }
}
