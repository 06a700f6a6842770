/*
 * Searches the given activity's fragments, depth first into child managers, for the reset guide
 * fragment. When asked for step 4, it has that fragment's FragmentViewModel request a token. Any
 * other step does nothing, as does a null or non-FragmentActivity activity or a missing guide.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.tuya.smart.activator.wifi.reset.ui.fragment.DeviceResetFragment

/** Moves the reset guide of the page on: after the reset (step 4), to pairing the device. */
object ConfigStepNavigator {
    private const val STEP_PAIR = 4

    @JvmStatic
    fun gotoStep(activity: Activity?, step: Int) {
        val guide = (activity as? FragmentActivity)?.supportFragmentManager?.let(::findGuide) ?: return
        if (step == STEP_PAIR) {
            // The provider is scoped to the guide fragment, so this gets the view model stored for
            // that fragment and creates one if none exists.
            ViewModelProvider(guide).get(FragmentViewModel::class.java).requestToken()
        }
    }

    /**
     * Returns the first match in list order. Each fragment is checked, then its children, before
     * the next fragment.
     */
    private fun findGuide(fragmentManager: FragmentManager): DeviceResetFragment? =
        fragmentManager.fragments.firstNotNullOfOrNull { it as? DeviceResetFragment ?: findGuide(it.childFragmentManager) }
}
