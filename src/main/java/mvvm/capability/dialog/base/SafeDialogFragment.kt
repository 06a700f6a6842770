package mvvm.capability.dialog.base

import androidx.fragment.app.DialogFragment

/** The base of the capability dialogs: a plain DialogFragment that the dialogs build on. */
open class SafeDialogFragment : DialogFragment()
