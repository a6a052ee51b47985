package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The backend's answer to a QQ or WeChat login; kept in MMKV as a Parcelable while logged in.
 */
data class LoginBean(
    val memberId: String,
    val isVIP: Boolean?,
    val v_t: Long
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeValue(isVIP)
        parcel.writeLong(v_t)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean = LoginBean(parcel)

        override fun newArray(size: Int): Array<LoginBean?> = arrayOfNulls(size)
    }
}
