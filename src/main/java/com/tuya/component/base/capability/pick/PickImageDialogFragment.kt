/*
 * Shows a bottom-anchored chooser with three fixed options: take a picture, pick an image, or
 * cancel. Each option's click passes a constant from PickImageDialogSpec.Actions to
 * dispatchAction, inherited from ActionDialogFragment. No spec is read, so the option labels come
 * entirely from the layout. onCreateDialog places the view at the bottom with 12dp margins and
 * BottomDialogAnimation, and it turns off cancel on outside touch and cancelable. That leaves the
 * layout's cancel option as the way for the user to decline.
 */
package com.tuya.component.base.capability.pick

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
import unnamed.Tracer

class PickImageDialogFragment : ActionDialogFragment() {

    /**
     * The Tracer calls before inflation take constant arguments, and their results are unused, so
     * they do not affect the view that is built.
     */
    private fun createView(): View {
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
        Tracer.traceValue(0)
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
        // The layout is inflated with a null parent, so the dialog's size and placement come from
        // the builder in onCreateDialog. The three findViewById calls are not null-checked, so
        // each id must exist in dialog_pick_image or the call throws.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_pick_image, null)
        // dispatchAction runs first and the Tracer calls follow, so they run after whatever
        // dispatchAction does. If dispatchAction throws, they do not run.
        view.findViewById<TextView>(R.id.take_picture).setOnClickListener {
            dispatchAction(PickImageDialogSpec.Actions.TAKE_PICTURE)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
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
            Tracer.trace()
        }
        // Follows the same order as take_picture, with the PICK_IMAGE action dispatched before the
        // Tracer calls.
        view.findViewById<TextView>(R.id.pick_image).setOnClickListener {
            dispatchAction(PickImageDialogSpec.Actions.PICK_IMAGE)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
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
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
        }
        // CANCEL is dispatched with no further calls. The dialog is built with cancel on outside
        // touch and cancelable both turned off, so this button is the layout's own way to leave
        // without choosing.
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dispatchAction(PickImageDialogSpec.Actions.CANCEL)
        }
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
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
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
        Tracer.traceValue(0)
        // Returns the inflated root with all three listeners attached; the trailing Tracer calls
        // do not touch the view.
        return view
    }

    /**
     * Converts 12dp to pixels for equal margins on every side. For example, at density 3.0 this
     * gives 36px, and toInt truncates any fraction.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f,
            requireContext().resources.displayMetrics
        ).toInt()
        // With MATCH_PARENT width, BOTTOM gravity and the margin Rect, the dialog is full width
        // apart from the margins and sits above the screen's bottom edge.
        // setCancelOnTouchOutside(false) and setCancelable(false) ask the builder not to cancel on
        // an outside tap or on cancel.
        val dialog = AdvancedDialog.Builder()
            .setDialogView(createView())
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setMargins(
                Rect(px, px, px, px)
            )
            .setGravity(Gravity.BOTTOM)
            .setWindowAnimations(R.style.BottomDialogAnimation)
            .setCancelOnTouchOutside(false)
            .setCancelable(false)
            .build(requireContext())
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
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
        Tracer.trace()
        // Returns the dialog built above; the Tracer calls after the build do not alter it.
        return dialog
    }
}
