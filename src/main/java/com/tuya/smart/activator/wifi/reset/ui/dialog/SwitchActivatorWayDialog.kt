/*
 * A Builder collects the titles, descriptions and a select listener, and build makes an
 * AlertDialog list of two rows, access point first and EZ second. Tapping a row gives the listener
 * the dialog and the mode at that row's index; build does not show the dialog.
 */
package com.tuya.smart.activator.wifi.reset.ui.dialog

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import unnamed.ActivatorLinkMode

/** Offers the two Wi-Fi ways of pairing (access point, quick broadcast), each with its title and description. */
class SwitchActivatorWayDialog private constructor() {
    interface SelectClickListener {
        fun onSelect(dialog: Dialog, mode: ActivatorLinkMode)
    }

    class Builder(private val activity: Activity) {
        private var listener: SelectClickListener? = null
        private var apTitle: String? = null
        private var apDesc: String? = null
        private var ezTitle: String? = null
        private var ezDesc: String? = null

        fun setOnSelectListener(listener: SelectClickListener) = apply { this.listener = listener }
        fun setApTitle(title: String?) = apply { apTitle = title }
        fun setApDesc(desc: String?) = apply { apDesc = desc }
        fun setEzTitle(title: String?) = apply { ezTitle = title }
        fun setEzDesc(desc: String?) = apply { ezDesc = desc }

        fun build(): Dialog {
            val modes = arrayOf(ActivatorLinkMode.AP, ActivatorLinkMode.EZ)
            // A title or description that was never set prints as "null" through the string
            // template, so an empty builder shows "null\nnull".
            val items = arrayOf("$apTitle\n$apDesc", "$ezTitle\n$ezDesc")
            // lateinit lets the click lambda refer to the dialog that is being built; it is
            // assigned before any click can happen.
            lateinit var dialog: AlertDialog
            dialog = AlertDialog.Builder(activity)
                .setItems(items) { _, which -> listener?.onSelect(dialog, modes[which]) }
                .create()
            return dialog
        }
    }
}
