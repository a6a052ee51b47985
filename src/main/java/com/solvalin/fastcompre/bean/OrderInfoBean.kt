/*
 * Holds seven string fields of an order and implements Parcelable by hand so Android can pass it
 * between components. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so both lists must change together.
 */
package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderInfoBean(
    var sign: String?,
    val timestamp: String,
    val noncestr: String,
    val partnerid: String,
    val prepayid: String?,
    val packageX: String?,
    val appid: String?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sign)
        parcel.writeString(timestamp)
        parcel.writeString(noncestr)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(packageX)
        parcel.writeString(appid)
    }

    companion object CREATOR : Parcelable.Creator<OrderInfoBean> {
        override fun createFromParcel(parcel: Parcel): OrderInfoBean {
            // timestamp, noncestr and partnerid are non-null, so the !! on their reads throws a
            // NullPointerException if the parcel held null at those positions.
            return OrderInfoBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderInfoBean?> {
            return arrayOfNulls(size)
        }
    }


}
