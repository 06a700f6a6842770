package mvvm.capability.dialog.base

/**
 * Open: a dialog's spec adds its own actions (message buttons, picker choices) beside these.
 */
interface DialogAction {

    object Confirm: DialogAction

    object Dismiss: DialogAction

    object Cancel: DialogAction

}
