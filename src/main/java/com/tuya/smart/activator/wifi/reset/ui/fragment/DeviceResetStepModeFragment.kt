/*
 * Shows each guide entry of the guideInfoBean held by the parent fragment's FragmentViewModel as a
 * list dialog, using each entry's toString text. The positive button hands the activity to
 * ConfigStepNavigator with step 4.
 */
package com.tuya.smart.activator.wifi.reset.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.tuya.smart.activator.wifi.reset.R
import unnamed.ConfigStepNavigator
import unnamed.FragmentViewModel

/** The device's guide steps (the cloud's guide of its product), one after another; done, pairing goes on. */
class DeviceResetStepModeFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireParentFragment throws when this dialog is not hosted in a fragment. A missing
        // bean or guide gives an empty list rather than an error.
        val guide = ViewModelProvider(requireParentFragment()).get(FragmentViewModel::class.java).guideInfoBean?.guideInfo.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.ty_activator_reset_steps_title)
            .setItems(guide.map { it.toString() }.toTypedArray(), null)
            .setPositiveButton(R.string.ty_activator_reset_next) { _, _ -> ConfigStepNavigator.gotoStep(activity, 4) }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance() = DeviceResetStepModeFragment()
    }
}
