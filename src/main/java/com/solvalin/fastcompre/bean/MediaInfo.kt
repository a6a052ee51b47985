package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One media file (video, audio, image or archive) as the scanners read it from MediaStore or the disk.
 * Passed between screens as a Parcelable and kept in MMKV as Gson JSON (the "saveVideo" list).
 * [select] marks it picked in a list and [play] marks the audio being previewed.
 */
data class MediaInfo(
    var id: Long,
    var path: String,
    var lastModified: Long,
    var size: Long,
    var duration: Long,
    var displayName: String,
    @set:JvmName("setSelectValue")
    var select: Boolean,
    @set:JvmName("setPlayValue")
    var play: Boolean
) : Parcelable {

    /** The file's path on the disk. */
    val realPath: String get() = path

    var isSelect: Boolean
        get() = select
        set(value) {
            select = value
        }

    var isPlay: Boolean
        get() = play
        @JvmName("setIsPlay") set(value) {
            play = value
        }

    fun setPlay(play: Boolean) {
        this.play = play
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readByte().toInt() != 0,
        parcel.readByte().toInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(path)
        parcel.writeLong(lastModified)
        parcel.writeLong(size)
        parcel.writeLong(duration)
        parcel.writeString(displayName)
        parcel.writeByte(if (select) 1 else 0)
        parcel.writeByte(if (play) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo = MediaInfo(parcel)

        override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
    }
}
