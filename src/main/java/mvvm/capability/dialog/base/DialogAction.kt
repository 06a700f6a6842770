package mvvm.capability.dialog.base

/**
 * Sealed, so a when over actions is exhaustive without an else branch.
 */
sealed interface DialogAction {

    object Confirm: DialogAction

    object Dismiss: DialogAction

    object Cancel: DialogAction

}
