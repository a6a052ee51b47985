/*
 * Holds a profile made of nullable fields and round-trips it through a Parcel. writeToParcel and
 * createFromParcel walk the fields in one fixed order, so adding, removing or reordering a field
 * means changing both together. The nullable sex needs an extra flag int, since a plain int slot
 * cannot hold null.
 */
package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

data class WxBean(
    private var openid: String?,
    val nickname: String?,
    val sex: Int?,
    val language: String?,
    val city: String?,
    val province: String?,
    val country: String?,
    val headimgurl: String?,
    val unionid: String?,
    val privilege: List<String>?
) :  Parcelable {
    override fun describeContents(): Int =0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(openid)
            writeString(nickname)
            // a leading 1 marks a present sex value, a lone 0 marks null
            if (sex == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sex)
            }
            writeString(language)
            writeString(city)
            writeString(province)
            writeString(country)
            writeString(headimgurl)
            writeString(unionid)
            writeStringList(privilege)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxBean> = Creator()
    }

    class Creator :Parcelable.Creator<WxBean>{
        override fun newArray(size: Int): Array<WxBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): WxBean {
             return parcel.run {
                // Kotlin evaluates arguments left to right, so the flag int is read first and the
                // second readInt runs only when the flag is nonzero, keeping the later strings
                // aligned.
                WxBean(readString(),readString(),if (readInt()==0) null else readInt(),readString(),readString(),readString(),readString(),
                    readString(),readString(),createStringArrayList())
             }
        }
    }
}
