package unnamed

import androidx.fragment.app.Fragment
import mvvm.capability.dialog.base.DialogSpec

/** A dialog fragment's spec travels in its arguments (DialogSpec is Parcelable). */
object DialogSpecs {
    const val KEY_SPEC = "dialog_spec"

    @JvmStatic
    fun findSpec(fragment: Fragment): DialogSpec? = fragment.arguments?.getParcelable(KEY_SPEC)
}

fun Fragment.specOf(): DialogSpec? = DialogSpecs.findSpec(this)
