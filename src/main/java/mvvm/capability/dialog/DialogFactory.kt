package mvvm.capability.dialog

/** Makes the dialog for a spec; DialogConfiguration lists them. */
interface DialogFactory
