package mvvm.capability.dialog

import androidx.fragment.app.DialogFragment
import mvvm.capability.dialog.base.DialogSpec

/** Makes the dialog for a spec; DialogConfiguration lists them. */
interface DialogFactory {
    /** Null when this factory makes no dialog for the spec. */
    fun create(spec: DialogSpec): DialogFragment?
}
