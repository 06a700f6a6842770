/*
 * Shows toast messages for a capability host. On attach it keeps a weak reference to the host's
 * context and observes the toast LiveData on each view lifecycle. Each non-null event goes to
 * unhandle with a handler that delegates to the configured ToastHandler. The default handler
 * resolves the text and shows an Android Toast. Detach clears the reference, so events that arrive
 * afterwards are dropped.
 */
package mvvm.capability.toast

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mvvm.capability.CapabilityConfiguration
import mvvm.capability.CapabilityHost
import mvvm.capability.CapabilityProvider
import mvvm.capability.util.resolveText
import java.lang.ref.WeakReference

class ToastCapability : CapabilityProvider()
{
    private var contextRef: WeakReference<Context>? = null

    private val toasts: LiveData<ToastEvent2?> = MutableLiveData()

    override fun attach(host: CapabilityHost)
    {
        super.attach(host)

        // The weak reference keeps the capability from holding the context alive, and
        // onToastChanged returns early once it is cleared.
        contextRef = WeakReference(host.requireContext())

        // The observer is bound to the lifecycle owner passed in, so LiveData removes it when that
        // lifecycle is destroyed.
        host.observeViewLifecycle { toasts.observe(it, ::onToastChanged) }
    }

    override fun detach(host: CapabilityHost)
    {
        super.detach(host)

        contextRef?.clear()
        contextRef = null
    }

    override fun getConfiguration(): CapabilityConfiguration?
    {
        return createToastConfiguration()
    }

    @Suppress("OnReturn", "ThrowsCount")
    private fun onToastChanged(toastEvent: ToastEvent2?)
    {
        // With no context, because it was detached or collected, the event is ignored.
        val context = contextRef?.get() ?: return

        if (toastEvent != null)
        {
            toastEvent.unhandle(
                handler = {
                    toastConfiguration.handler.show(
                        context = context,
                        toastData = it
                    )
                }
            )
        }
    }

    protected open fun createToastConfiguration(): ToastConfiguration?
    {
        return ToastConfiguration(handler = ToastHandlerImpl())
    }

    /**
     * This is read on every access, and the cast throws unless configurationAs() returns a
     * ToastConfiguration.
     */
    private val toastConfiguration: ToastConfiguration
        get() = configurationAs() as ToastConfiguration

    private class ToastHandlerImpl : ToastConfiguration.ToastHandler
    {
        override fun show(context: Context, toastData: ToastData)
        {
            val text = toastData.message.resolveText(context)
            // Only LONG maps to Toast.LENGTH_LONG, and any other duration falls back to
            // LENGTH_SHORT.
            val length = when (toastData.duration)
            {
                ToastDuration.LONG -> Toast.LENGTH_LONG
                else -> Toast.LENGTH_SHORT
            }

            // A message that resolves to null text shows nothing.
            if (text != null)
            {
                val toast = Toast.makeText(context, text, length)
                toast.show()
            }
        }
    }
}
