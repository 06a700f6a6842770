/*
 * Carries the current tab's tag through the host view's saved state. writeToParcel appends it
 * after the parent's data, and the parcel constructor reads it back in that same order.
 */
package com.tuya.smart.hometab

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** The tab host's saved state: the current tab's tag. */
class SavedState : View.BaseSavedState {
    var curTab: String? = null

    constructor(superState: Parcelable?) : super(superState)

    private constructor(source: Parcel) : super(source) {
        curTab = source.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(curTab)
    }

    companion object {
        /**
         * The framework restores the state from a parcel through this CREATOR field.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel) = SavedState(source)

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
