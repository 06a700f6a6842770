package mvvm.capability.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.tuya.component.base.capability.dialog.MessageDialogFragment
import com.tuya.component.base.capability.dialog.ProgressDialogFragment
import com.tuya.component.base.capability.pick.PickImageDialogFragment
import com.tuya.component.base.capability.pick.PickImageDialogSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mvvm.capability.CapabilityConfiguration
import mvvm.capability.CapabilityProvider
import mvvm.capability.dialog.base.DialogAction
import mvvm.capability.dialog.base.DialogActionReceiver
import mvvm.capability.dialog.base.DialogActionSender
import mvvm.capability.dialog.base.DialogSpec
import mvvm.capability.dialog.message.MessageDialogSpec
import mvvm.capability.dialog.progress.ProgressDialogSpec
import mvvm.capability.util.Cancelable
import unnamed.DialogSpecs

/**
 * Shows a spec's dialog on the host (the first factory of the configuration that makes one) and hands back the
 * action the user took on it.
 */
class DialogCapability : CapabilityProvider(), DialogActionReceiver {
    private val waiting = HashMap<DialogSpec, Continuation<DialogAction?>>()

    private val queue = Mutex()

    override fun getDefaultConfiguration(): CapabilityConfiguration? = DialogConfiguration(listOf(BuiltDialogs))

    /** Shows the dialog and returns a handle that closes it; null when there is no live host or no dialog for the spec. */
    fun open(spec: DialogSpec): Cancelable? {
        val host = getHost() ?: return null
        if (host.isDestroyed) return null
        val dialog = getCurrentConfiguration<DialogConfiguration>()?.getDialogFactories().orEmpty()
            .asSequence().mapNotNull { it.create(spec) }.firstOrNull() ?: return null
        dialog.arguments = Bundle().apply { putParcelable(DialogSpecs.KEY_SPEC, spec) }
        (dialog as? DialogActionSender)?.setActionReceiver(this)
        dialog.show(host.activity.supportFragmentManager, spec.tag)
        return object : Cancelable {
            override fun cancel() {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /** Shows the dialog and waits for its first action (a button, a cancel or a dismiss); null when it can't show. */
    suspend fun showDialog(spec: DialogSpec): DialogAction? {
        var shown: Cancelable? = null
        try {
            return suspendCancellableCoroutine { continuation ->
                waiting[spec] = continuation
                shown = open(spec)
                if (shown == null) {
                    waiting.remove(spec)
                    continuation.resume(null)
                }
            }
        } finally {
            waiting.remove(spec)
            shown?.cancel()
        }
    }

    /** Like [showDialog], after the dialogs enqueued before it are done. */
    suspend fun enqueue(spec: DialogSpec): DialogAction? = queue.withLock { showDialog(spec) }

    override fun receive(spec: DialogSpec, action: DialogAction) {
        waiting.remove(spec)?.resume(action)
    }

    /** The capability dialogs of the tree. */
    private object BuiltDialogs : DialogFactory {
        override fun create(spec: DialogSpec): DialogFragment? = when (spec) {
            is MessageDialogSpec -> MessageDialogFragment()
            is ProgressDialogSpec -> ProgressDialogFragment()
            is PickImageDialogSpec -> PickImageDialogFragment()
            else -> null
        }
    }
}
