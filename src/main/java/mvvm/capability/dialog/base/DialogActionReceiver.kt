package mvvm.capability.dialog.base

/** Hears the actions a dialog sends (a button, a cancel, a dismiss), with the spec the dialog was shown for. */
interface DialogActionReceiver {
    fun receive(spec: DialogSpec, action: DialogAction)
}
