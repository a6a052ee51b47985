/*
 * Pairs a display title with a tag and a mutable selection flag, parcelled as two strings followed
 * by an int.
 */
package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

data class LanguageInfo(
    val title: String,
    val tag: String,
    var select: Boolean
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(tag)
        // The flag is written as the int 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (select) 1 else 0)
    }

    class Creator : Parcelable.Creator<LanguageInfo> {
        override fun createFromParcel(parcel: Parcel): LanguageInfo {
            // Reads in write order, and the !! throws if either string was written as null.
            return LanguageInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LanguageInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field backed by a Creator instance.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<LanguageInfo> = Creator()

    }
}
