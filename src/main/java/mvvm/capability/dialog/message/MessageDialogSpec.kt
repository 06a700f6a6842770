/*
 * Makes the message dialog's spec and its buttons Parcelable. DialogCapability puts a spec in the
 * dialog's arguments Bundle, and the dialog can read it back after being recreated. writeToParcel
 * and createFromParcel must stay in step: the spec writes tag, title, content and then the typed
 * list of actions, and reads them back in that same order. Each action writes only its Text.
 */
package mvvm.capability.dialog.message

import android.os.Parcel
import android.os.Parcelable
import mvvm.capability.dialog.base.DialogAction
import mvvm.capability.dialog.base.DialogSpec
import mvvm.capability.util.Text

/** A message dialog: a title, a text and up to two buttons (MessageDialogFragment shows it). */
open class MessageDialogSpec(
    override val tag: String,
    val title: Text?,
    val content: Text?,
    val actions: List<MessageDialogAction>
) : DialogSpec(tag) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeParcelable(title, flags)
        dest.writeParcelable(content, flags)
        // writeTypedList writes the count and then each action without its class name. The reader
        // must therefore use MessageDialogAction.CREATOR.
        dest.writeTypedList(actions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageDialogSpec> = object : Parcelable.Creator<MessageDialogSpec> {
            // A null tag comes back as "", and a null list as an empty list. A subclass that keeps
            // this CREATOR comes back as a plain MessageDialogSpec.
            override fun createFromParcel(parcel: Parcel): MessageDialogSpec = MessageDialogSpec(
                parcel.readString().orEmpty(),
                parcel.readParcelable(Text::class.java.classLoader),
                parcel.readParcelable(Text::class.java.classLoader),
                parcel.createTypedArrayList(MessageDialogAction.CREATOR).orEmpty()
            )
            override fun newArray(size: Int): Array<MessageDialogSpec?> = arrayOfNulls(size)
        }
    }
}

/** A message dialog's button and its text. */
class MessageDialogAction(val text: Text) : DialogAction, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Text is written inline, with no class name or null marker. This is why reading must
        // call Text.CREATOR directly.
        text.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageDialogAction> = object : Parcelable.Creator<MessageDialogAction> {
            override fun createFromParcel(parcel: Parcel): MessageDialogAction =
                MessageDialogAction(Text.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<MessageDialogAction?> = arrayOfNulls(size)
        }
    }
}
