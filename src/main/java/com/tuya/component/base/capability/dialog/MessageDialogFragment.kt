/*
 * Shows a centered message dialog built from a MessageDialogSpec returned by specOf. createView
 * inflates the layout, fills the title and content with resolved text, and binds the first two
 * spec actions to the left and right buttons. onCreateDialog wraps that view in a full-width
 * AdvancedDialog with equal 24dp margins. A button click hands its MessageDialogAction to
 * dispatchAction, inherited from ActionDialogFragment.
 */
package com.tuya.component.base.capability.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tuya.component.base.community.impl.R
import mvvm.capability.dialog.base.ActionDialogFragment
import mvvm.capability.dialog.base.AdvancedDialog
import mvvm.capability.dialog.message.MessageDialogAction
import mvvm.capability.dialog.message.MessageDialogSpec
import mvvm.capability.util.resolveText
import unnamed.Tracer
import unnamed.specOf

class MessageDialogFragment : ActionDialogFragment() {

    /**
     * requireNotNull throws IllegalArgumentException when specOf returns null, and the cast throws
     * ClassCastException when the spec is another type, so either failure surfaces from
     * onCreateDialog. The layout is inflated with a null parent, so size and placement come from
     * the AdvancedDialog builder.
     */
    private fun createView(): View {
        val messageDialogSpec = requireNotNull(specOf()) as MessageDialogSpec
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_message, null)

        val messageTitle = view.findViewById<TextView>(R.id.message_title)
        // A null title sets the text to null, so the TextView is left empty but stays visible;
        // content at the next step behaves the same.
        messageTitle.text = messageDialogSpec.title?.resolveText(requireContext())

        val messageContent = view.findViewById<TextView>(R.id.message_content)
        messageContent.text =
            messageDialogSpec.content?.resolveText(requireContext())

        val messageButtonLeft = view.findViewById<TextView>(R.id.message_button_left)
        // getOrNull maps index 0 to the left button and index 1 to the right. With fewer than two
        // actions the missing buttons are hidden, and any actions past index 1 are ignored.
        messageButtonLeft.bindButton(messageDialogSpec.actions.getOrNull(0))

        val messageButtonRight = view.findViewById<TextView>(R.id.message_button_right)
        messageButtonRight.bindButton(messageDialogSpec.actions.getOrNull(1))

        return view
    }

    /**
     * A null action hides the button with GONE. Otherwise the button is made VISIBLE, its label
     * comes from the action, and its listener captures that action. The Tracer calls run before
     * dispatchAction, so the action is dispatched only after they return.
     */
    private fun TextView.bindButton(
        action: MessageDialogAction?
    ) {
        if (action == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = action.text.resolveText(requireContext())
            setOnClickListener {
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                dispatchAction(action)
            }
        }
    }

    /**
     * Converts 24dp to pixels for all four margins. For example, at density 2.0 this gives 48px,
     * and toInt drops any fraction.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f,
            requireContext().resources.displayMetrics
        ).toInt()
        return AdvancedDialog.Builder()
            .setDialogView(createView())
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setMargins(
                Rect(px, px, px, px)
            )
            .setGravity(Gravity.CENTER)
            .build(requireContext())
    }

}
