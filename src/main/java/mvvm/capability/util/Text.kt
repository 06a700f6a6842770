package mvvm.capability.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/** A text of a dialog or toast: a string resource, or a plain string. */
class Text(val resId: Int = 0, val string: CharSequence? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
        dest.writeString(string?.toString())
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text = Text(parcel.readInt(), parcel.readString())
            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
    }
}

fun Text.resolveText(context: Context): CharSequence? = string ?: if (resId != 0) context.getText(resId) else null

/** A string resource as a Text. */
fun Int.fromResource(): Text = Text(resId = this)
