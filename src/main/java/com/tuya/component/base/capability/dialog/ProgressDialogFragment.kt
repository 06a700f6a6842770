/*
 * Shows a centered, full-width progress dialog with an optional message taken from a
 * ProgressDialogSpec. onCreateDialog calls createView, which reads the spec and sets up the
 * message view, then wraps that view in an AdvancedDialog. The class extends SafeDialogFragment
 * rather than ActionDialogFragment, and no buttons or click actions are bound here. The Tracer
 * calls around the real work pass constant arguments, and their results are never used.
 */
package com.tuya.component.base.capability.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tuya.component.base.community.impl.R
import mvvm.capability.dialog.base.AdvancedDialog
import mvvm.capability.dialog.base.SafeDialogFragment
import mvvm.capability.dialog.progress.ProgressDialogSpec
import mvvm.capability.util.resolveText
import unnamed.Tracer
import unnamed.specOf

class ProgressDialogFragment : SafeDialogFragment() {

    private fun createView(): View {
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        // requireNotNull throws when specOf returns null, and the cast throws when the spec is not
        // a ProgressDialogSpec. Because createView runs inside onCreateDialog, either failure
        // happens while the dialog is being created.
        val progressDialogSpec = requireNotNull(specOf()) as ProgressDialogSpec
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_progress, null)
        // The lookup is typed as nullable, so a layout without progress_message skips the message
        // handling instead of throwing.
        val message = view.findViewById<TextView?>(R.id.progress_message)
        message?.let {
            // The text is null when the spec has no message, because resolveText is only reached
            // through the safe call.
            val text = progressDialogSpec.message?.resolveText(requireContext())
            // Null, empty and whitespace-only text, such as "  ", all hide the view with GONE, so
            // no blank line takes up space. Any other text makes the view VISIBLE and shows it.
            if (text.isNullOrBlank()) {
                message.setVisibility(View.GONE)
            } else {
                message.setVisibility(View.VISIBLE)
                message.setText(text)
            }
        }

        // The root view is returned even when the message view is missing or hidden.
        return view
    }

    /**
     * The builder is given no margins, window animation or cancel settings here, so those are left
     * to whatever AdvancedDialog.Builder does by default.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        // The width is MATCH_PARENT and the height is WRAP_CONTENT, so the dialog grows with the
        // message, and it is centered on screen. createView is called here, so the spec is read at
        // the moment the dialog is built.
        val dialog = AdvancedDialog.Builder()
            .setDialogView(createView())
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .build(requireContext())
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        // Returns the dialog built above; the Tracer calls after the build do not change it.
        return dialog
    }

}
