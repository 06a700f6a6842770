package mvvm.capability

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** The screen that capabilities are installed on (each provider is attached to it). */
interface CapabilityHost {
    val context: Context

    val activity: FragmentActivity

    /** The object the screen's capabilities belong to; its manager lists them. */
    val owner: CapabilityAware

    val isDestroyed: Boolean

    fun requireContext(): Context = context

    /** Runs the block with the screen's view lifecycle owner once the view exists. */
    fun observeViewLifecycle(block: (LifecycleOwner) -> Unit)
}
