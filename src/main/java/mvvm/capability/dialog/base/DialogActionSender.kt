/*
 * Lets a dialog be given, or cleared with null, its action receiver.
 */
package mvvm.capability.dialog.base

interface DialogActionSender {

    fun setActionReceiver(actionReceiver: DialogActionReceiver?)

}
