package com.tuya.component.base.capability.pick

import android.os.Parcel
import android.os.Parcelable
import mvvm.capability.dialog.base.DialogAction
import mvvm.capability.dialog.base.DialogSpec

/** The picture source sheet (PickImageDialogFragment): take a picture, pick one, or cancel. */
object PickImageDialogSpec : DialogSpec("pick_image") {
    enum class Actions : DialogAction { TAKE_PICTURE, PICK_IMAGE, CANCEL }

    /** The choices under the name the image pick capability reads them by. */
    object Action {
        val TAKE_PICTURE: DialogAction = Actions.TAKE_PICTURE
        val PICK_IMAGE: DialogAction = Actions.PICK_IMAGE
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<PickImageDialogSpec> = object : Parcelable.Creator<PickImageDialogSpec> {
        override fun createFromParcel(parcel: Parcel): PickImageDialogSpec = PickImageDialogSpec
        override fun newArray(size: Int): Array<PickImageDialogSpec?> = arrayOfNulls(size)
    }
}
