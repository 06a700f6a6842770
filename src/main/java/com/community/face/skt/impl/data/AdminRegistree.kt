/*
 * Represents an admin face registree that carries no data of its own through a Parcel:
 * writeToParcel writes one int and the creator reads and discards that int, then builds a new
 * instance, so reads and writes must stay in the same order.
 */
package com.community.face.skt.impl.data

import android.os.Parcel
import android.os.Parcelable

import com.community.face.api.model.FaceRegistree

class AdminRegistree :
FaceRegistree {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdminRegistree> = RegistreeCreator()

        private class RegistreeCreator : android.os.Parcelable.Creator<AdminRegistree> {
            override fun createFromParcel(parcel: Parcel): AdminRegistree {
                // Consumes the marker written by writeToParcel
                parcel.readInt()
                return AdminRegistree()
            }

            override fun newArray(size: Int): Array<AdminRegistree?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is never checked; createFromParcel only consumes it.
        dest.writeInt(1)
    }
}
