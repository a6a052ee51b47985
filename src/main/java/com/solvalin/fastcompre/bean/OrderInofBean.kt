/*
 * Wraps an optional OrderInfoBean with an order number and nests the inner bean's own parcel
 * format inside its own.
 */
package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderInofBean(
    val order_info: OrderInfoBean?,
    val order_no: String?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks whether the order info follows
        if (order_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(order_no)
    }

    companion object CREATOR : Parcelable.Creator<OrderInofBean> {
        /**
         * Reads the flag first: 0 yields null, and any other value hands the parcel to
         * OrderInfoBean's creator, which consumes its seven strings before order_no is read.
         */
        override fun createFromParcel(parcel: Parcel): OrderInofBean {
            return OrderInofBean(
                if (parcel.readInt() == 0) null else OrderInfoBean.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderInofBean?> {
            return arrayOfNulls(size)
        }
    }
}
