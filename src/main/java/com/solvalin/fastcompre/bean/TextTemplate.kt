/*
 * Pairs a title and content with a mutable open flag and flattens them into a Parcel.
 * createFromParcel reads title, content, then the flag int, mirroring writeToParcel; if either
 * order changed alone, the two strings would swap.
 */
package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

data class TextTemplate(
    val ad_title: String,
    val ad_content: String,
    var textViewOpen: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(ad_title)
            writeString(ad_content)
            writeInt(if (textViewOpen) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextTemplate> = Creator()
    }

    class Creator : Parcelable.Creator<TextTemplate> {
        override fun newArray(size: Int): Array<TextTemplate?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TextTemplate {
            return parcel.run {
                // The non-null assertions throw if a string arrives as null, which the non-null
                // constructor parameters prevent on the writing side.
                TextTemplate(readString()!!,readString()!!, readInt() != 0)
            }
        }

    }
}
