/*
 * A dialog fragment holding an optional receiver, to which it forwards cancel and dismiss events
 * tagged with the spec found for it by DialogSpecs. Subclasses can override getActionReceiver or
 * dispatchAction to redirect or filter actions.
 */
package mvvm.capability.dialog.base

import android.content.DialogInterface
import unnamed.DialogSpecs

/** DialogFragment with communication capability */
abstract class ActionDialogFragment: SafeDialogFragment(), DialogActionSender {
    private var actionReceiver: DialogActionReceiver? = null

    override fun setActionReceiver(actionReceiver: DialogActionReceiver?) {
        this.actionReceiver = actionReceiver
    }

    open fun getActionReceiver(): DialogActionReceiver? {
        return actionReceiver
    }

    /** Passes the action with this dialog's spec to the receiver, if both are present. */
    open fun dispatchAction(action: DialogAction) {
        // If no spec is found for this fragment, the action is dropped even when a receiver is
        // set.
        DialogSpecs.findSpec(this)?.also {
            getActionReceiver()?.receive(it, action)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Android usually follows onCancel with onDismiss, so receivers may get Cancel then
        // Dismiss.
        super.onCancel(dialog)
        dispatchAction(DialogAction.Cancel)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dispatchAction(DialogAction.Dismiss)
    }

}
