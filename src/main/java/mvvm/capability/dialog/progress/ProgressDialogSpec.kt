/*
 * Makes the progress dialog's spec Parcelable for the same trip through the dialog's arguments.
 * The tag is written first and then the optional message, and they are read back in that order.
 * Specs built with the one-argument constructor all share the tag "progress", which
 * DialogCapability also uses as the fragment tag.
 */
package mvvm.capability.dialog.progress

import android.os.Parcel
import android.os.Parcelable
import mvvm.capability.dialog.base.DialogSpec
import mvvm.capability.util.Text

/** A progress dialog with an optional message (ProgressDialogFragment shows it). */
class ProgressDialogSpec(override val tag: String, val message: Text?) : DialogSpec(tag) {
    /** The one progress dialog of a screen, with its message. */
    constructor(text: Text?) : this("progress", text)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        // writeParcelable marks a null message, so it comes back null rather than failing.
        dest.writeParcelable(message, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressDialogSpec> = object : Parcelable.Creator<ProgressDialogSpec> {
            // A null tag read back becomes "". The fields must be read in the order they were
            // written.
            override fun createFromParcel(parcel: Parcel): ProgressDialogSpec =
                ProgressDialogSpec(parcel.readString().orEmpty(), parcel.readParcelable(Text::class.java.classLoader))
            override fun newArray(size: Int): Array<ProgressDialogSpec?> = arrayOfNulls(size)
        }
    }
}
