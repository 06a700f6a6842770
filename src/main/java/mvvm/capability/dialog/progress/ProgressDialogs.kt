package mvvm.capability.dialog.progress

import mvvm.capability.CapabilityAware
import mvvm.capability.dialog.findDialogProvider

/** Runs the block behind the owner's progress dialog, closed when the block ends; without a dialog provider the block runs alone. */
suspend fun <T> showProgressDialog(owner: CapabilityAware, spec: ProgressDialogSpec, block: suspend () -> T): T {
    val shown = owner.findDialogProvider()?.open(spec)
    try {
        return block()
    } finally {
        shown?.cancel()
    }
}
