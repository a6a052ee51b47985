/*
 * Carries a format name and a mutable selection flag through an Android Parcel, writing both
 * fields in order and rebuilding them in that same order through CREATOR.
 */
package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

data class TextFormat(val formatName: String,var bSelect:Boolean):Parcelable{
    override fun describeContents(): Int =0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(formatName)
            // The flag travels as an int: true becomes 1 and false becomes 0, and on reading any
            // nonzero value counts as true.
            writeInt(if(bSelect)1 else 0)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextFormat> = Creator()
    }

    class Creator :Parcelable.Creator<TextFormat>{
        override fun newArray(size: Int): Array<TextFormat?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TextFormat {
            return parcel.run {
                TextFormat(readString()!!,readInt() !=0)
            }
        }
    }
}
