package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import mvvm.capability.CapabilityHost
import mvvm.capability.CapabilityProvider

/** A capability that starts one activity for its result: the launcher is registered on the host at attach. */
abstract class ResultCapability<I, O>(private val contract: ActivityResultContract<I, O>, private val none: O) :
    CapabilityProvider() {
    private var launcher: ActivityResultLauncher<I>? = null

    private var pending: Continuation<O>? = null

    override fun onAttach(host: CapabilityHost) {
        super.onAttach(host)
        launcher = host.activity.registerForActivityResult(contract) { result ->
            pending?.also { pending = null }?.resume(result)
        }
    }

    override fun onDetach(host: CapabilityHost) {
        super.onDetach(host)
        launcher?.unregister()
        launcher = null
        pending?.also { pending = null }?.resume(none)
    }

    /** Starts the activity and waits for its result; without a launcher the answer is [none]. */
    protected suspend fun launch(input: I): O = suspendCoroutine { continuation ->
        val current = launcher
        if (current == null) {
            continuation.resume(none)
        } else {
            pending = continuation
            current.launch(input)
        }
    }
}
