/*
 * Lets a guarded member travel in a Parcel. writeToParcel writes the ten fields in constructor
 * order, and CREATOR reads them back in that same order, so the two must always change together.
 * The notice types cross as their enum names and are looked up again when read.
 */
package com.tuya.community.familyguard.domain

import android.os.Parcel
import android.os.Parcelable
import unnamed.GuardNotifyType

/**
 * A guarded member of a house: who (name, head picture, kind of member, sex), the guard's ids, and
 * the notices it sends. Passed between the guard screens in an Intent.
 */
class GuardMember(
    val guardedUserName: String?,
    val guardConfigId: String,
    val headPic: String?,
    val roomUserTypeText: String?,
    val guardedUserId: String,
    val guardedHouseholderId: String,
    val roomId: String?,
    val guardList: List<GuardNotifyType>,
    val guardDuration: Int,
    val sex: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guardedUserName)
        dest.writeString(guardConfigId)
        dest.writeString(headPic)
        dest.writeString(roomUserTypeText)
        dest.writeString(guardedUserId)
        dest.writeString(guardedHouseholderId)
        dest.writeString(roomId)
        // Each GuardNotifyType is written by name, so reading it back needs an enum constant with
        // exactly that name.
        dest.writeStringList(guardList.map { it.name })
        dest.writeInt(guardDuration)
        dest.writeInt(sex)
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuardMember> {
            // The non-null ids are read with !!, so a null written in their slot throws here, and
            // valueOf throws on an unknown type name.
            override fun createFromParcel(source: Parcel): GuardMember = GuardMember(
                source.readString(), source.readString()!!, source.readString(), source.readString(),
                source.readString()!!, source.readString()!!, source.readString(),
                source.createStringArrayList()!!.map { GuardNotifyType.valueOf(it) }, source.readInt(), source.readInt()
            )

            override fun newArray(size: Int): Array<GuardMember?> = arrayOfNulls(size)
        }
    }
}
